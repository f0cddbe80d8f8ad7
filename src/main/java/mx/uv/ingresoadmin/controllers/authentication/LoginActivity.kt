/*
 * Login screen. A tap disables the button and shows the loading overlay; Authentication.login's
 * callback then restores both, and opens the main screen on success or passes the error to
 * handleError.
 */
package mx.uv.ingresoadmin.controllers.authentication

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.uv.core.ResultData
import mx.uv.ingresoadmin.auth.Authentication
import mx.uv.ingresoadmin.databinding.ActivityLoginBinding
import mx.uv.ingresoadmin.databinding.FragmentLoginBinding
import mx.uv.ingresoadmin.utils.handleError
import mx.uv.ingresoadmin.utils.showMainActivity

class LoginActivity : AppCompatActivity() {

    private lateinit var form: FragmentLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The form is inflated straight into loginFrame.
        form = FragmentLoginBinding.inflate(layoutInflater, binding.loginFrame, true)
        form.loginButton.setOnClickListener { login() }
    }

    private fun login() {
        // The button stays disabled while the request runs, so repeated taps cannot start a second
        // login; the callback re-enables it on either outcome.
        form.loginButton.isEnabled = false
        form.loginLoading.startAnimating()

        Authentication.login(form.loginUsername.text.toString(), form.loginPassword.text.toString()) { result ->
            form.loginLoading.stopsAnimating()
            form.loginButton.isEnabled = true
            when (result) {
                is ResultData.Success -> showMainActivity()
                is ResultData.Fail -> handleError(result.error)
            }
        }
    }
}
