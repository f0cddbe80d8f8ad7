/*
 * Base for the app tests, run under Robolectric. Before each test it starts a fresh ExamServer on
 * a free port, points IngresoCore at it, and clears App.settings. Answers come back on the main
 * looper, so tests advance with waitUntil. It also offers login through the app's Authentication,
 * connectivity toggling and the latest toast text.
 */
package mx.uv.ingresoadmin

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.squareup.picasso.PicassoProvider
import examserver.ExamServer
import mx.uv.core.IngresoCore
import mx.uv.core.ResultData
import mx.uv.ingresoadmin.auth.Authentication
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * Runs each test against a fresh exam-server stand-in on 127.0.0.1, with nobody logged in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {

    lateinit var server: ExamServer

    @Before
    fun startServer() {
        server = ExamServer.start(0)
        IngresoCore.baseUrl = server.baseUrl()
        // Gives every media source a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The flag lives in the companion and outlasts each instance, so Picasso's provider is set
        // up only once.
        if (!picassoReady) {
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            picassoReady = true
        }
        // Clearing runs on every test, so each one starts logged out.
        App.settings.clear()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Runs the main looper until [condition] holds: the server's answers come back on it.
     */
    fun waitUntil(condition: () -> Boolean) {
        // Gives a 10 s deadline, after which check throws "timed out waiting".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling before each check runs answers already posted; the 5 ms sleep lets network
            // threads post more.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(5)
        }
    }

    /**
     * Logs in through the app's own login call; passwords in the stand-in's data are "clave" + id.
     */
    fun loginAs(username: String, password: String) {
        var result: ResultData<*>? = null
        Authentication.login(username, password) { result = it }
        waitUntil { result != null }
        // check throws with the result in its message unless login succeeded.
        check(result is ResultData.Success) { "login failed: $result" }
    }

    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Holds the network that was active at goOffline, so goOnline can restore it. If goOffline
     * never ran, goOnline sets null.
     */
    private var online: NetworkInfo? = null

    fun goOffline() {
        online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    fun goOnline() = shadowOf(connectivity).setActiveNetworkInfo(online)

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    companion object {
        private var picassoReady = false
    }
}
