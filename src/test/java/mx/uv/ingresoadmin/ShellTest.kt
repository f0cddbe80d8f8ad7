/*
 * Covers the app shell: SplashActivity routing on whether a user is stored, LoginActivity through
 * its real form, and MainActivity's tabs, sidebar header and logout. Started activities are read
 * from the shadow's next started intent rather than run.
 */
package mx.uv.ingresoadmin

import android.content.Intent
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import mx.uv.core.auth.UserType
import mx.uv.ingresoadmin.controllers.MainActivity
import mx.uv.ingresoadmin.controllers.SplashActivity
import mx.uv.ingresoadmin.controllers.authentication.LoginActivity
import mx.uv.ingresoadmin.controllers.profile.ProfileFragment
import mx.uv.ingresoadmin.controllers.reader.SelectReaderFragment
import mx.uv.ingresoadmin.controllers.settings.AboutFragment
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 1-3 and 16: start, log in, main screen, no connection.
 */
class ShellTest : ServerTest() {

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next start or
     * null.
     */
    private fun nextActivity(activity: android.app.Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun launcherOpensLoginWhenNobodyIsLoggedIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // ServerTest cleared the settings, so the splash screen goes to login.
        assertEquals(LoginActivity::class.java.name, nextActivity(splash)?.component?.className)
    }

    @Test
    fun launcherOpensMainScreenWhenSomebodyIsLoggedIn() {
        loginAs("aplicador1", "clave101")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextActivity(splash)?.component?.className)
    }

    private fun submitLogin(username: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.loginUsername).setText(username)
        login.findViewById<EditText>(R.id.loginPassword).setText(password)
        login.findViewById<Button>(R.id.loginButton).performClick()
        return login
    }

    @Test
    fun loginStoresTheUserAndOpensTheMainScreen() {
        val login = submitLogin("coordinador1", "clave201")
        // On success the login screen finishes itself. By then the settings hold id 201, type
        // Coordinator and the username.
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, nextActivity(login)?.component?.className)
        assertEquals(201, App.settings.idUser)
        assertEquals(UserType.Coordinator, App.settings.userType)
        assertEquals("coordinador1", App.settings.username)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val login = submitLogin("coordinador1", "otra")
        waitUntil { lastToast() != null }
        assertEquals("Usuario o contraseña incorrectos", lastToast())
        // A wrong password toasts the server's message, keeps the login screen open and stores no
        // user.
        assertTrue(!login.isFinishing)
        assertNull(App.settings.idUser)
    }

    @Test
    fun withoutConnectionNoRequestIsSentAndTheAlertShows() {
        goOffline()
        submitLogin("coordinador1", "clave201")
        waitUntil { lastToast() != null }
        assertEquals(App.appContext.getString(R.string.alert_fail_no_internet), lastToast())
        // Zero API requests shows the connectivity check happens before any call is sent.
        assertEquals(0, server.apiRequests())
    }

    @Test
    fun mainScreenSwitchesTabsShowsTheUserAndLogsOut() {
        loginAs("seguridad1", "clave301")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun shown(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.mainFrame)
        // The actions tab is the default, showing SelectReaderFragment.
        assertTrue(shown() is SelectReaderFragment)
        val tabs = main.findViewById<BottomNavigationView>(R.id.main_tabBar)
        tabs.selectedItemId = R.id.tab_profile
        // Idling after each tab change runs the fragment transaction before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shown() is ProfileFragment)
        tabs.selectedItemId = R.id.tab_about
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(shown() is AboutFragment)

        val sidebar = main.findViewById<NavigationView>(R.id.main_sidebar)
        val header = sidebar.getHeaderView(0)
        assertEquals(App.settings.name, header.findViewById<TextView>(R.id.sidebarName).text.toString())
        assertEquals("seguridad1", header.findViewById<TextView>(R.id.sidebarUsername).text.toString())
        // The drawer opens without animation, then the logout item is triggered. The stored user
        // is cleared and LoginActivity is started at once.
        main.findViewById<DrawerLayout>(R.id.main_nav_drawer).openDrawer(sidebar, false)
        sidebar.menu.performIdentifierAction(R.id.sidebar_logout, 0)
        assertNull(App.settings.idUser)
        assertEquals(LoginActivity::class.java.name, nextActivity(main)?.component?.className)
    }
}
