package mx.uv.ingresoadmin

import android.app.Application
import android.content.Context
import mx.uv.core.IngresoCore

/**
 * Application: initialises the core and hands on its store of the logged-in user.
 */
class App : Application() {

    companion object {
        lateinit var appContext: Context
            private set

        /**
         * The logged-in user (IngresoCore.settings)
         */
        val settings: IngresoCore.Settings
            get() = IngresoCore.settings
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        IngresoCore.init(applicationContext)
    }
}
