/*
 * Robolectric tests of the box and materials flows in the reader. Each test logs in, opens
 * ReaderActivity with the section's value as the reader_type extra, and feeds a QR result straight
 * to ReaderFragment.handleResult in place of the camera. The helpers then wait for the fragment in
 * activity_reader_fragment to change and read its views. Each flow is checked through the shown
 * screen, the last toast and what the test server recorded per action and folio. sign needs a
 * screen whose signature button is showing, and accept returns whichever of the reader or the
 * status screen comes first.
 */
package mx.uv.ingresoadmin

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import mx.uv.ingresoadmin.controllers.ReaderActivity
import mx.uv.ingresoadmin.controllers.reader.BoxesInfoFragment
import mx.uv.ingresoadmin.controllers.reader.MaterialBoxFragment
import mx.uv.ingresoadmin.controllers.reader.MaterialsPackageFragment
import mx.uv.ingresoadmin.controllers.reader.ReaderFragment
import mx.uv.ingresoadmin.controllers.reader.SignatureFragment
import mx.uv.ingresoadmin.controllers.reader.StatusFragment
import mx.uv.ingresoadmin.controllers.reader.adapters.ActionsSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 12-15: deliver and receive boxes, deliver and receive materials.
 */
class BoxesAndMaterialsTest : ServerTest() {

    /**
     * Replaced by each openReader call, so shown and scan always look at the latest reader.
     */
    private lateinit var reader: ReaderActivity

    /**
     * Id of each test account; openReader builds the password from it, and the recorded-action
     * asserts expect the same id back.
     */
    private val ids = mapOf("coordinador1" to 201, "seguridad1" to 301, "operativo1" to 401)

    /** Logs in as [user] and opens the reader on [section]. */
    private fun openReader(user: String, section: ActionsSection) {
        // An account missing from ids would put null into the password.
        loginAs(user, "clave${ids[user]}")
        val app = RuntimeEnvironment.getApplication()
        // setup() runs the activity through create, start and resume before get() returns it.
        reader = Robolectric.buildActivity(ReaderActivity::class.java,
            Intent(app, ReaderActivity::class.java).putExtra("reader_type", section.value)).setup().get()
    }

    private fun shown(): Fragment? = reader.supportFragmentManager.findFragmentById(R.id.activity_reader_fragment)

    /**
     * Hands ReaderFragment a QR result whose text is the folio, with no raw bytes or points; it
     * returns once the reader is replaced by a result screen or the status screen.
     */
    private fun scan(folio: String): Fragment {
        (shown() as ReaderFragment).handleResult(Result(folio, null, null, BarcodeFormat.QR_CODE))
        waitUntil { shown() !is ReaderFragment }
        return shown()!!
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.visible(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE
    private fun Fragment.button(id: Int) = requireView().findViewById<Button>(id)
    /**
     * adapter!! fails the test if the list has no adapter.
     */
    private fun Fragment.items(id: Int) = requireView().findViewById<RecyclerView>(id).adapter!!.itemCount

    /** Taps accept on [screen] and waits for the reader (success) or the status screen (failure). */
    private fun accept(screen: Fragment, id: Int): Fragment {
        screen.button(id).performClick()
        // Returns the first of the two to appear, so callers must check its type to tell success
        // from failure.
        waitUntil { shown() is ReaderFragment || shown() is StatusFragment }
        return shown()!!
    }

    /** Opens the signature screen from [boxes], draws a stroke and submits it. */
    private fun sign(boxes: Fragment) {
        boxes.button(R.id.btn_signature).performClick()
        // Waits for the signature screen before looking for its pad.
        waitUntil { shown() is SignatureFragment }
        val signature = shown()!!
        val pad = signature.requireView().findViewById<SignaturePad>(R.id.signature_pad)
        val t = SystemClock.uptimeMillis()
        // Sends four events of one stroke, all with downTime t and 20 ms apart: x goes 10, 60,
        // 120, 180 and y goes 20, 30, 40, 50.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f,
            MotionEvent.ACTION_UP to 180f).forEachIndexed { i, (action, x) ->
            val event = MotionEvent.obtain(t, t + i * 20, action, x, 20f + i * 10, 0)
            pad.dispatchTouchEvent(event)
            event.recycle()
        }
        // Checks that the stroke was taken as a signature before submitting it.
        assertTrue(signature.button(R.id.btn_submit).isEnabled)
        signature.button(R.id.btn_submit).performClick()
    }

    @Test
    fun coordinatorDeliversBoxes() {
        openReader("coordinador1", ActionsSection.DELIVERY_BOXES)
        val boxes = scan("CJ-3001")
        assertTrue(boxes is BoxesInfoFragment)
        // Delivery screen for CJ-3001: 12 boxes, with the site and the coordinator filled from the
        // answer.
        assertEquals("Cajas: 12", boxes.text(R.id.txv_box_total))
        assertEquals("Sede Bosques del Río", boxes.text(R.id.txv_box_site))
        assertEquals("Laura Patricia Méndez Solís", boxes.text(R.id.txv_coordinator_name))
        assertTrue(boxes.visible(R.id.ctl_coordinator_layout))
        // A delivery needs no signature: the signature block is hidden and accept is enabled at
        // once.
        assertFalse(boxes.visible(R.id.ctl_signature_layout))
        assertTrue(boxes.button(R.id.btn_box_accept).isEnabled)

        assertTrue(accept(boxes, R.id.btn_box_accept) is ReaderFragment)
        assertEquals("Entrega confirmada", lastToast())
        // The server recorded this coordinator's id, 201, for the delivery of CJ-3001.
        assertEquals(201, server.recorded("entrega-sede:CJ-3001"))

        // A delivery without a site coordinator hides the coordinator row.
        val other = scan("CJ-3003")
        assertFalse(other.visible(R.id.ctl_coordinator_layout))

        // Leaving the screen before the answer comes: no crash.
        val loading = other.requireView().findViewById<View>(R.id.loadingView)
        other.button(R.id.btn_box_accept).performClick()
        // Back is pressed while the delivery request is still pending.
        reader.onBackPressed()
        waitUntil { loading.visibility == View.GONE }
        // The request still reached the server and was recorded under the coordinator's id.
        assertEquals(201, server.recorded("entrega-sede:CJ-3003"))
    }

    @Test
    fun securityReceivesBoxesOnlyAfterSigning() {
        openReader("seguridad1", ActionsSection.RECEIVE_BOXES)
        val boxes = scan("CJ-3002")
        assertTrue(boxes is BoxesInfoFragment)
        assertEquals("Cajas: 5", boxes.text(R.id.txv_box_total))
        // A receipt shows the signature block and keeps accept disabled until it is signed.
        assertTrue(boxes.visible(R.id.ctl_signature_layout))
        assertFalse(boxes.button(R.id.btn_box_accept).isEnabled)

        sign(boxes)
        // Accept turning on marks the end of the signature upload.
        waitUntil { boxes.button(R.id.btn_box_accept).isEnabled }
        // The signature flow comes back to the same boxes instance.
        assertTrue(shown() === boxes)
        assertNotNull(server.recorded("firma-recepcion:CJ-3002"))
        // After signing, the signature image shows and the sign button hides.
        assertTrue(boxes.visible(R.id.imv_box_signature))
        assertFalse(boxes.visible(R.id.btn_signature))
        assertEquals("Firma registrada", lastToast())

        assertTrue(accept(boxes, R.id.btn_box_accept) is ReaderFragment)
        assertEquals("Recepción confirmada", lastToast())
        // 301 is the security account's id from ids.
        assertEquals(301, server.recorded("recepcion-seguridad:CJ-3002"))
    }

    @Test
    fun duplicateSignatureAnswerShowsTheStatusScreenAndEnablesAccept() {
        openReader("seguridad1", ActionsSection.RECEIVE_BOXES)
        val first = scan("CJ-3001")
        sign(first)
        waitUntil { first.button(R.id.btn_box_accept).isEnabled }
        reader.onBackPressed()
        waitUntil { shown() is ReaderFragment }

        val second = scan("CJ-3001")
        // A new scan of the same folio starts unsigned, with accept disabled again.
        assertFalse(second.button(R.id.btn_box_accept).isEnabled)
        sign(second)
        // This time the signature answer is the duplicate case, shown on the status screen.
        waitUntil { shown() is StatusFragment }
        assertEquals(reader.getString(R.string.text_signature_duplicate), shown()!!.text(R.id.statusMessage))
        // Unlike other failures, a duplicate still enables accept on the scanned screen.
        assertTrue(second.button(R.id.btn_box_accept).isEnabled)

        // Closing the status screen lets accept be tapped on second.
        shown()!!.button(R.id.statusOkButton).performClick()
        assertTrue(accept(second, R.id.btn_box_accept) is ReaderFragment)
        assertEquals(301, server.recorded("recepcion-seguridad:CJ-3001"))
    }

    @Test
    fun otherSignatureFailureShowsTheStatusScreenAndKeepsAcceptDisabled() {
        openReader("seguridad1", ActionsSection.RECEIVE_BOXES)
        val boxes = scan("CJ-3002")
        // With the server stopped, the upload fails in a way other than a duplicate.
        server.stop()
        sign(boxes)
        waitUntil { shown() is StatusFragment }
        // Accept stays disabled and the sign button stays visible, so signing can be retried.
        assertFalse(boxes.button(R.id.btn_box_accept).isEnabled)
        assertTrue(boxes.visible(R.id.btn_signature))
    }

    @Test
    fun coordinatorDeliversAMaterialBox() {
        openReader("coordinador1", ActionsSection.DELIVERY_MATERIALS)
        val box = scan("MB-4001")
        assertTrue(box is MaterialBoxFragment)
        assertEquals("Total: 70", box.text(R.id.txv_box_total))
        // 70 exams in MB-4001, 63 presented and 7 not presented (63 + 7 = 70); the totals block
        // shows here, unlike MB-4002 below.
        assertTrue(box.visible(R.id.cnl_box_totals_layout))
        assertEquals("Presentados: 63", box.text(R.id.txt_box_total_presented))
        assertEquals("No presentados: 7", box.text(R.id.txt_box_total_not_presented))
        assertEquals(2, box.items(R.id.rlv_exams))
        assertEquals(2, box.items(R.id.rlv_classrooms))

        assertTrue(accept(box, R.id.btn_box_accept) is ReaderFragment)
        assertEquals("Entrega confirmada", lastToast())
        assertEquals(201, server.recorded("entrega-cajas:MB-4001"))

        // The reader's fallback screen comes with no box: it shows, with the fail sound.
        reader.supportFragmentManager.beginTransaction()
            .add(R.id.activity_reader_fragment, MaterialBoxFragment().apply { arguments = Bundle() }).commit()
        // Passes as long as the screen with empty arguments is added without a crash.
        waitUntil { shown() is MaterialBoxFragment }
    }

    @Test
    fun operationalDeliversAMaterialsPackage() {
        openReader("operativo1", ActionsSection.DELIVERY_MATERIALS)
        val pack = scan("PM-5001")
        assertTrue(pack is MaterialsPackageFragment)
        // Package totals: 300, of which 240 are used and 60 remain.
        assertEquals("Total: 300", pack.text(R.id.txv_total_materials))
        assertTrue(pack.visible(R.id.ctl_totals_layout))
        assertEquals("Usados: 240", pack.text(R.id.txv_total_used))
        assertEquals("Restantes: 60", pack.text(R.id.txv_total_remaining))
        assertEquals(2, pack.items(R.id.rrv_exams))

        assertTrue(accept(pack, R.id.btn_material_accept) is ReaderFragment)
        assertEquals("Entrega confirmada", lastToast())
        assertEquals(401, server.recorded("entrega-materiales:PM-5001"))
    }

    @Test
    fun coordinatorReceivesAMaterialBoxOnce() {
        openReader("coordinador1", ActionsSection.RECEIVE_MATERIALS)
        val box = scan("MB-4002")
        assertTrue(box is MaterialBoxFragment)
        assertEquals("Total: 50", box.text(R.id.txv_box_total))
        // No exam presented: the presented / not presented block stays hidden.
        assertFalse(box.visible(R.id.cnl_box_totals_layout))
        assertEquals(1, box.items(R.id.rlv_classrooms))

        assertTrue(accept(box, R.id.btn_box_accept) is ReaderFragment)
        assertEquals("Recepción confirmada", lastToast())
        assertEquals(201, server.recorded("recepcion-cajas:MB-4002"))

        // A second scan of MB-4002 still opens the box; the repeat is refused only on accept, with
        // the server's message.
        val status = accept(scan("MB-4002"), R.id.btn_box_accept)
        assertTrue(status is StatusFragment)
        assertEquals("La recepción del folio MB-4002 ya fue confirmada", status.text(R.id.statusMessage))
    }

    @Test
    fun operationalReceivesAMaterialsPackageOnce() {
        openReader("operativo1", ActionsSection.RECEIVE_MATERIALS)
        val pack = scan("PM-5003")
        assertTrue(pack is MaterialsPackageFragment)
        assertEquals("Total: 80", pack.text(R.id.txv_total_materials))
        assertEquals(1, pack.items(R.id.rrv_exams))

        assertTrue(accept(pack, R.id.btn_material_accept) is ReaderFragment)
        assertEquals("Recepción confirmada", lastToast())
        assertEquals(401, server.recorded("recepcion-materiales:PM-5003"))

        // The package works the same way: the second accept of PM-5003 ends on the status screen.
        val status = accept(scan("PM-5003"), R.id.btn_material_accept)
        assertTrue(status is StatusFragment)
        assertEquals("La recepción del folio PM-5003 ya fue confirmada", status.text(R.id.statusMessage))
    }

    @Test
    fun unknownFoliosShowTheServersMessage() {
        // Each case opens a fresh reader in place of the last. An unknown folio skips the result
        // screen and shows the server's text, which is the same for box delivery and box receipt.
        listOf(
            Triple("coordinador1", ActionsSection.DELIVERY_BOXES, "No se encontró la entrega de cajas con folio X-1"),
            Triple("seguridad1", ActionsSection.RECEIVE_BOXES, "No se encontró la entrega de cajas con folio X-1"),
            Triple("coordinador1", ActionsSection.RECEIVE_MATERIALS, "No se encontró la caja de materiales con folio X-1"),
            Triple("operativo1", ActionsSection.DELIVERY_MATERIALS, "No se encontró el paquete de materiales con folio X-1"),
        ).forEach { (user, section, message) ->
            openReader(user, section)
            val status = scan("X-1")
            assertTrue(status is StatusFragment)
            assertEquals(message, status.text(R.id.statusMessage))
        }
    }
}
