/*
 * Extension functions on Activity for switching between the main and login screens and for
 * reacting to failed responses. Both switches start the target with NEW_TASK and CLEAR_TASK, which
 * drops the existing back stack, and then finish the caller.
 */
package mx.uv.ingresoadmin.utils

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import mx.uv.core.services.Response
import mx.uv.core.services.ResponseError
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.auth.Authentication
import mx.uv.ingresoadmin.controllers.MainActivity
import mx.uv.ingresoadmin.controllers.authentication.LoginActivity

fun Activity.showMainActivity() {
    val intent = Intent(this, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    this.startActivity(intent)
    this.finish()
}

fun Activity.showLoginActivity() {
    val intent = Intent(this, LoginActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    this.startActivity(intent)
    this.finish()
}

fun Activity.logout() {
    // The login screen opens only when Authentication.logout runs this callback.
    Authentication.logout {
        showLoginActivity()
    }
}

fun Activity.handleError(error: ResponseError?, onRefresh: (() -> Unit)? = null, onContinue: (() -> Unit)? = null) {
    // A null error does nothing.
    error?.let {
        when {
            it.status == Response.Status.UnauthorizedAccess -> logout()
            it.status == Response.Status.NoInternet -> Toast.makeText(this, R.string.alert_fail_no_internet, Toast.LENGTH_SHORT).show()
            // Order decides the outcome: a matching status wins over any message, the error's own
            // message shows only for other statuses, and the generic connection alert covers a
            // missing message.
            it.message != null -> Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(this, R.string.alert_fail_connection, Toast.LENGTH_SHORT).show()
        }
    }
}
