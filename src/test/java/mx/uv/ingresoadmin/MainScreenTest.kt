/*
 * Exercises MainActivity's tabs against the exam server. openMain logs in, builds the activity,
 * selects a bottom tab and idles the main looper so that the tab's fragment is in mainFrame before
 * views are read. Views are looked up through the activity, since the fragments live in its
 * layout. Network loss comes from goOffline and goOnline, and server-side rejection comes from
 * server.revokeCredentials before the request.
 */
package mx.uv.ingresoadmin

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import mx.uv.ingresoadmin.controllers.MainActivity
import mx.uv.ingresoadmin.controllers.ReaderActivity
import mx.uv.ingresoadmin.controllers.authentication.LoginActivity
import mx.uv.ingresoadmin.controllers.profile.ProfileFragment
import mx.uv.ingresoadmin.controllers.reader.StatusFragment
import mx.uv.ingresoadmin.controllers.reader.adapters.ActionsSection
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 4-7 and 17: profile, about, actions by role, start of the exam, expired session.
 */
class MainScreenTest : ServerTest() {

    private fun openMain(username: String, password: String, tab: Int = R.id.tab_actions): MainActivity {
        loginAs(username, password)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.main_tabBar).selectedItemId = tab
        // Selecting a tab posts a fragment change to the main looper; idling runs it.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun profileShowsTheUsersDataAndQrCode() {
        val main = openMain("aplicador1", "clave101", R.id.tab_profile)
        // The profile loads asynchronously, so the test waits for a name before reading the rest.
        waitUntil { main.text(R.id.txv_profile_name).isNotEmpty() }
        // The folio is formatted from a string resource with "101", the same number as this user's
        // id.
        assertEquals(App.appContext.getString(R.string.text_folio, "101"), main.text(R.id.txv_profile_folio))
        assertEquals(App.appContext.getString(R.string.text_profile, "Aplicador"), main.text(R.id.txv_profile_type))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ctl_classroom_layout).visibility)
        assertNotNull(main.findViewById<ImageView>(R.id.imv_qr_code).drawable)
        assertEquals(View.GONE, main.findViewById<View>(R.id.profile_empty_view).visibility)
    }

    @Test
    fun profileFailureHidesTheContentAndShowsTheEmptyView() {
        val main = openMain("aplicador1", "clave101")
        // Going offline before switching tabs makes the profile load fail, which shows the empty
        // view and hides the content.
        goOffline()
        main.findViewById<BottomNavigationView>(R.id.main_tabBar).selectedItemId = R.id.tab_profile
        waitUntil { lastToast() != null }
        assertEquals(App.appContext.getString(R.string.alert_fail_no_internet), lastToast())
        assertEquals(View.GONE, main.findViewById<View>(R.id.cnl_content).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.profile_empty_view).visibility)

        // The retry that handleError is given loads again on the same screen, which shows again.
        goOnline()
        (main.supportFragmentManager.findFragmentById(R.id.mainFrame) as ProfileFragment).loadProfile(App.settings.idUser!!)
        waitUntil { main.text(R.id.txv_profile_name).isNotEmpty() }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cnl_content).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.profile_empty_view).visibility)
    }

    @Test
    fun expiredSessionLogsOutToTheLoginScreen() {
        val main = openMain("aplicador1", "clave101")
        server.revokeCredentials()
        main.findViewById<BottomNavigationView>(R.id.main_tabBar).selectedItemId = R.id.tab_profile
        // Once credentials are revoked, the profile request clears the stored user and starts
        // LoginActivity.
        waitUntil { App.settings.idUser == null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aboutShowsTheVersionAndContacts() {
        val main = openMain("operativo1", "clave401", R.id.tab_about)
        assertEquals(App.appContext.getString(R.string.app_version, "1.0.0"), main.text(R.id.aboutAppVersion))
        main.findViewById<Button>(R.id.aboutEmailButton).performClick()
        // The mail button sends ACTION_SEND with the contact address in a one-element EXTRA_EMAIL
        // array. The URL button opens an intent whose data is the parsed contact URL.
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(main.getString(R.string.about_contact_mail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        main.findViewById<Button>(R.id.aboutUrlButton).performClick()
        assertEquals(Uri.parse(main.getString(R.string.about_contact_url)), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun eachRoleSeesItsActionsAndEachOpensTheReaderWithItsTitle() {
        // Maps each reader-opening button to the section it should pass. btn_start_exam is left
        // out because it opens no reader.
        val buttons = mapOf(
            R.id.btn_scan_aspirant to ActionsSection.SCAN_CANDIDATE, R.id.btn_scan_personal to ActionsSection.SCAN_STAFF,
            R.id.btn_delivery_boxes to ActionsSection.DELIVERY_BOXES, R.id.btn_receive_boxes to ActionsSection.RECEIVE_BOXES,
            R.id.btn_delivery_materials to ActionsSection.DELIVERY_MATERIALS, R.id.btn_receive_materials to ActionsSection.RECEIVE_MATERIALS)
        // Lists the buttons each role should see; every button not in the list must be GONE.
        val roles = listOf(
            Triple("aplicador1", "clave101", listOf(R.id.btn_scan_aspirant, R.id.btn_start_exam)),
            Triple("coordinador1", "clave201", listOf(R.id.btn_scan_aspirant, R.id.btn_scan_personal, R.id.btn_delivery_boxes,
                R.id.btn_delivery_materials, R.id.btn_receive_materials)),
            Triple("seguridad1", "clave301", listOf(R.id.btn_receive_boxes)),
            Triple("operativo1", "clave401", listOf(R.id.btn_scan_personal, R.id.btn_delivery_materials, R.id.btn_receive_materials)))
        for ((username, password, visible) in roles) {
            val main = openMain(username, password)
            for (id in buttons.keys + R.id.btn_start_exam) {
                // The message holds the username and the view id, so a failure names the role and
                // the button.
                assertEquals("$username $id", if (id in visible) View.VISIBLE else View.GONE, main.findViewById<View>(id).visibility)
            }
            for (id in visible.filter { it in buttons }) {
                main.findViewById<View>(id).performClick()
                val intent = shadowOf(main).nextStartedActivity
                assertEquals(buttons[id]!!.value, intent.getIntExtra("reader_type", -1))
                val reader = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
                // Builds the title resource name from the lowercased user type and section. If
                // they print as Coordinator and SCAN_STAFF, this gives
                // text_coordinator_scan_staff.
                val title = "text_${App.settings.userType.toString().lowercase()}_${buttons[id].toString().lowercase()}"
                assertEquals(reader.getString(reader.resources.getIdentifier(title, "string", reader.packageName)),
                    reader.findViewById<TextView>(R.id.txv_reader_title).text.toString())
            }
        }
    }

    @Test
    fun applicatorStartsTheExamAndSeesTheServersMessage() {
        val main = openMain("aplicador1", "clave101")
        main.findViewById<View>(R.id.btn_start_exam).performClick()
        // Starting the exam shows StatusFragment in mainFrame with the server's message, and the
        // server records true under examen:101.
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.mainFrame) is StatusFragment }
        assertEquals("Examen iniciado", main.text(R.id.statusMessage))
        assertEquals(true, server.recorded("examen:101"))
    }

    @Test
    fun unauthorizedExamStartShowsTheLoginAlert() {
        val main = openMain("aplicador1", "clave101")
        server.revokeCredentials()
        main.findViewById<View>(R.id.btn_start_exam).performClick()
        waitUntil { lastToast() != null }
        // With credentials revoked, the login alert is toasted and no exam start is recorded.
        assertEquals(main.getString(R.string.alert_fail_login), lastToast())
        assertNull(server.recorded("examen:101"))

        // Leaving the actions before the answer comes: no alert, and no crash.
        val start = main.findViewById<View>(R.id.btn_start_exam)
        // The tab switch removes the actions screen while the second request is pending.
        start.performClick()
        main.findViewById<BottomNavigationView>(R.id.main_tabBar).selectedItemId = R.id.tab_about
        waitUntil { start.visibility == View.VISIBLE }
        // The count stays at 1, the toast from the first click, so the late answer shows no alert.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
