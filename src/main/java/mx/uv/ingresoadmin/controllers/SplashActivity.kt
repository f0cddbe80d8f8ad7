package mx.uv.ingresoadmin.controllers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.databinding.ActivitySplashBinding
import mx.uv.ingresoadmin.utils.showLoginActivity
import mx.uv.ingresoadmin.utils.showMainActivity

/**
 * Launcher: the main screen when a user is stored, the login screen otherwise.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)

        if (App.settings.idUser != null) showMainActivity() else showLoginActivity()
    }
}
