/*
 * Drives the reader screen end to end against the local exam server from ServerTest. Each test
 * logs in as a role, builds ReaderActivity with a reader_type extra, feeds a QR result straight
 * into ReaderFragment, and then waits on the main looper for the next screen. The helpers shown,
 * view, text and visible all read from whatever fragment currently fills activity_reader_fragment,
 * so they are only meaningful after the matching waitUntil. Signature flows call drawSignature or
 * stroke before pressing submit. Failure flows call goOffline between drawing and submitting, so
 * that the upload fails rather than the scan. Server side effects are read back through
 * server.recorded keys made of an action name and a folio.
 */
package mx.uv.ingresoadmin

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import java.time.Duration
import mx.uv.ingresoadmin.controllers.ReaderActivity
import mx.uv.ingresoadmin.controllers.reader.CandidateFragment
import mx.uv.ingresoadmin.controllers.reader.PersonalFragment
import mx.uv.ingresoadmin.controllers.reader.PreviewFragment
import mx.uv.ingresoadmin.controllers.reader.ReaderFragment
import mx.uv.ingresoadmin.controllers.reader.SignatureFragment
import mx.uv.ingresoadmin.controllers.reader.StatusFragment
import mx.uv.ingresoadmin.controllers.reader.adapters.ActionsSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Jobs 8-11: scan a candidate, candidate signature, scan staff, staff signature.
 */
class CandidateAndStaffTest : ServerTest() {

    /**
     * scan sets these and recreateReader replaces them, so any helper called before scan hits an
     * uninitialized lateinit.
     */
    private lateinit var controller: ActivityController<ReaderActivity>
    private lateinit var reader: ReaderActivity

    /**
     * Returns the fragment now in the reader's container, or null if none has been added; every
     * check on the current screen goes through it.
     */
    private fun shown(): Fragment? = reader.supportFragmentManager.findFragmentById(R.id.activity_reader_fragment)

    /**
     * The !! and requireView throw when no fragment or no fragment view exists, which surfaces as
     * a test error rather than a wrong assertion.
     */
    private fun <T : View> view(id: Int): T = shown()!!.requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as false.
     */
    private fun visible(id: Int) = view<View>(id).visibility == View.VISIBLE

    /** Logs in, opens the reader on [section] and scans [folio]; returns when the result screen shows. */
    private fun scan(user: String, password: String, section: ActionsSection, folio: String) {
        // The user is logged in first, so the reader opens with a stored user. The extra carries
        // the section's value, the same key the actions screen sets in MainScreenTest.
        loginAs(user, password)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReaderActivity::class.java).putExtra("reader_type", section.value)
        // setup() runs the full create-to-resume lifecycle, so ReaderFragment is already shown
        // when scanAgain looks it up.
        controller = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup()
        reader = controller.get()
        scanAgain(folio)
    }

    /** Ends the reader and builds it again from its saved state, as the system does after ending the process. */
    private fun recreateReader() {
        val state = Bundle()
        // Pausing, stopping and saving before destroy follows the system's order. The filled
        // bundle then goes to setup(state), so the fragment manager restores its screens.
        controller.pause().stop().saveInstanceState(state).destroy()
        // Reusing reader.intent keeps the same reader_type across the rebuild.
        controller = Robolectric.buildActivity(ReaderActivity::class.java, reader.intent).setup(state)
        reader = controller.get()
    }

    private fun scanAgain(folio: String) {
        (shown() as ReaderFragment).handleResult(Result(folio, null, null, BarcodeFormat.QR_CODE))
        // Waits for any screen other than the reader. A known folio leads to CandidateFragment or
        // PersonalFragment and an unknown one to StatusFragment, and callers assert which one
        // appeared.
        waitUntil { shown() !is ReaderFragment }
    }

    /** Opens the signature screen with btnSignature and draws one stroke on its pad. */
    private fun drawSignature() {
        view<Button>(R.id.btn_signature).performClick()
        waitUntil { shown() is SignatureFragment }
        // Submit must start disabled while the pad is empty.
        assertFalse(view<Button>(R.id.btn_submit).isEnabled)
        stroke()
    }

    /** Draws one stroke on the shown signature pad; submit is enabled then. */
    private fun stroke() {
        val pad = view<SignaturePad>(R.id.signature_pad)
        // The pad has no size until layout runs, so touches are sent only once it has a width.
        waitUntil { pad.width > 0 }
        val start = SystemClock.uptimeMillis()
        // One down, three moves and one up make a single complete stroke.
        val moves = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
        moves.forEachIndexed { i, action ->
            val event = MotionEvent.obtain(start, start + i * 20L, action, 10f + i * 40f, 20f + i * 10f, 0)
            pad.dispatchTouchEvent(event)
            // Returns the event to the pool once the pad has handled it.
            event.recycle()
        }
        assertTrue(view<Button>(R.id.btn_submit).isEnabled)
    }

    @Test
    fun applicatorScansCandidateAndPreviewsTheIdentification() {
        // No camera grant is made in this test, unlike coordinatorScansStaffThroughItsOwnPath.
        scan("aplicador1", "clave101", ActionsSection.SCAN_CANDIDATE, "A1001")
        // Without the grant, opening the reader asks for the camera.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(reader).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(shown() is CandidateFragment)
        // The recorded value equals the scanning user's id, as 201 and 401 do for the other roles.
        assertEquals(101, server.recorded("asistencia-aplicador:A1001"))
        assertEquals("Daniela Guadalupe Vázquez Torres", text(R.id.txv_candidate_name))
        assertEquals("Folio: A1001", text(R.id.txv_candidate_folio))
        assertEquals("Asiento: 12", text(R.id.ctxv_candidate_seat_number))
        assertEquals("Sede Bosques del Río", text(R.id.txv_candidate_site))
        assertEquals("Av. de los Fresnos 214, Col. Bosques del Río", text(R.id.txv_candidate_site_address))
        assertEquals("Aula 3", text(R.id.txv_candidate_classroom))
        // For the applicator this folio shows the signature and identification blocks and no
        // disability block.
        assertFalse(visible(R.id.ctl_disability_layout))
        assertTrue(visible(R.id.ctl_signature_layout))
        assertTrue(visible(R.id.ctl_identification_layout))

        // The identification image arrives asynchronously through Picasso, so the first click
        // below happens before it has loaded.
        val identification = view<ImageView>(R.id.imv_candidate_identification)
        // A tap before the identification has loaded previews nothing.
        identification.performClick()
        assertTrue(shown() is CandidateFragment)
        // Picasso batches its results with a 200 ms delay on its own looper: let the clock run.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); identification.drawable != null }
        // With a drawable present, the same click now opens the preview, whose photo must also
        // have an image.
        identification.performClick()
        waitUntil { shown() is PreviewFragment }
        assertTrue(view<ImageView>(R.id.preview_photo).drawable != null)
    }

    @Test
    fun coordinatorScansCandidateWithDisabilitiesAndTheirToasts() {
        scan("coordinador1", "clave201", ActionsSection.SCAN_CANDIDATE, "A1002")
        assertTrue(shown() is CandidateFragment)
        // The same scan records under asistencia-sede for a coordinator, and the applicator's key
        // stays empty.
        assertEquals(201, server.recorded("asistencia-sede:A1002"))
        assertNull(server.recorded("asistencia-aplicador:A1002"))
        assertEquals("Luis Enrique Montiel Pacheco", text(R.id.txv_candidate_name))
        assertTrue(visible(R.id.ctl_disability_layout))
        assertFalse(visible(R.id.ctl_identification_layout))
        assertFalse(visible(R.id.ctl_signature_layout))
        // Only the hearing and visual icons are shown for this folio, and each click toasts that
        // disability's name.
        assertFalse(visible(R.id.ctl_dis_intellectual))
        assertFalse(visible(R.id.ctl_dis_physical))
        assertFalse(visible(R.id.ctl_dis_psychosocial))
        view<View>(R.id.ctl_dis_hearing).performClick()
        assertEquals("Discapacidad auditiva", lastToast())
        view<View>(R.id.ctl_dis_visual).performClick()
        assertEquals("Discapacidad visual", lastToast())
    }

    @Test
    fun unknownFolioShowsTheServersMessageAndDismissingResumesScanning() {
        scan("aplicador1", "clave101", ActionsSection.SCAN_CANDIDATE, "A9999")
        assertTrue(shown() is StatusFragment)
        // The server's message is shown word for word on the status screen.
        assertEquals("No se encontró el aspirante con folio A9999", text(R.id.statusMessage))
        // Dismissing returns to the reader within the same activity, and a second scan then works
        // normally.
        view<Button>(R.id.statusOkButton).performClick()
        waitUntil { shown() is ReaderFragment }
        scanAgain("A1003")
        assertTrue(shown() is CandidateFragment)
        assertEquals("Karla Itzel Sandoval Reyes", text(R.id.txv_candidate_name))
    }

    @Test
    fun applicatorSignsTheCandidateAndSeesTheSignatureWithTheMessage() {
        scan("aplicador1", "clave101", ActionsSection.SCAN_CANDIDATE, "A1001")
        drawSignature()
        // A successful upload toasts, returns to the candidate screen, shows the signature image
        // and hides the button. The server records a positive value.
        view<Button>(R.id.btn_submit).performClick()
        waitUntil { lastToast() == "Firma registrada" }
        assertTrue(shown() is CandidateFragment)
        assertTrue((server.recorded("firma-aspirante:A1001") as Int) > 0)
        assertTrue(visible(R.id.imv_candidate_signature))
        assertFalse(visible(R.id.btn_signature))
    }

    @Test
    fun candidateSignatureClearedThenFailingUploadShowsTheStatusScreen() {
        scan("aplicador1", "clave101", ActionsSection.SCAN_CANDIDATE, "A1001")
        drawSignature()
        // Clearing empties the pad and disables submit again, so a new stroke is needed before
        // submitting.
        view<Button>(R.id.btn_clear).performClick()
        assertFalse(view<Button>(R.id.btn_submit).isEnabled)
        assertTrue(view<SignaturePad>(R.id.signature_pad).isEmpty)
        stroke()
        // Going offline only after the stroke makes the upload the step that fails; the null
        // record shows no signature reached the server.
        goOffline()
        view<Button>(R.id.btn_submit).performClick()
        waitUntil { shown() is StatusFragment }
        assertNull(server.recorded("firma-aspirante:A1001"))
        // Popping the status screen returns to the candidate screen unchanged: the button is still
        // shown and no signature image appears.
        reader.supportFragmentManager.popBackStackImmediate()
        assertTrue(shown() is CandidateFragment)
        assertTrue(visible(R.id.btn_signature))
        assertFalse(visible(R.id.imv_candidate_signature))
    }

    @Test
    fun coordinatorScansStaffThroughItsOwnPath() {
        // With camera permission granted before the scan, the reader makes no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        scan("coordinador1", "clave201", ActionsSection.SCAN_STAFF, "APL-101")
        // With the grant, the reader does not ask.
        assertNull(shadowOf(reader).lastRequestedPermission)
        assertTrue(shown() is PersonalFragment)
        // A coordinator scanning staff records under asistencia-coordinador with their id, 201.
        assertEquals(201, server.recorded("asistencia-coordinador:APL-101"))
        assertEquals("María Fernanda Ortiz Lara", text(R.id.txv_personal_name))
        assertEquals("Folio: APL-101", text(R.id.txv_personal_folio))
        assertEquals("Sede Bosques del Río", text(R.id.txv_site))
        assertTrue(visible(R.id.ctl_signature_layout))
    }

    @Test
    fun operationalScansStaffThroughItsOwnPath() {
        scan("operativo1", "clave401", ActionsSection.SCAN_STAFF, "COO-201")
        assertTrue(shown() is PersonalFragment)
        assertEquals(401, server.recorded("asistencia-operativo:COO-201"))
        assertEquals("Laura Patricia Méndez Solís", text(R.id.txv_personal_name))
        assertEquals("Folio: COO-201", text(R.id.txv_personal_folio))
        // An operational user reaches the staff screen through asistencia-operativo, and sees no
        // signature block.
        assertFalse(visible(R.id.ctl_signature_layout))
    }

    @Test
    fun coordinatorSignsStaffAndSeesTheSignatureWithTheMessage() {
        scan("coordinador1", "clave201", ActionsSection.SCAN_STAFF, "APL-101")
        view<Button>(R.id.btn_signature).performClick()
        waitUntil { shown() is SignatureFragment }
        // The signature screen comes back after the system recreates the reader, and still hands on.
        recreateReader()
        assertTrue(shown() is SignatureFragment)
        stroke()
        view<Button>(R.id.btn_submit).performClick()
        waitUntil { lastToast() == "Firma registrada" }
        assertTrue(shown() is PersonalFragment)
        assertTrue((server.recorded("firma-personal:APL-101") as Int) > 0)
        assertTrue(visible(R.id.imv_staff_signature))
        assertFalse(visible(R.id.btn_signature))
    }

    @Test
    fun staffSignatureFailingUploadShowsTheStatusScreen() {
        scan("coordinador1", "clave201", ActionsSection.SCAN_STAFF, "APL-101")
        drawSignature()
        // This is the staff counterpart of the candidate failure: offline after drawing, a status
        // screen appears and nothing is recorded under firma-personal.
        goOffline()
        view<Button>(R.id.btn_submit).performClick()
        waitUntil { shown() is StatusFragment }
        assertNull(server.recorded("firma-personal:APL-101"))
    }
}
