package mx.uv.ingresoadmin.auth

import mx.uv.core.ResultData
import mx.uv.core.auth.LoginInfo
import mx.uv.core.auth.login
import mx.uv.ingresoadmin.App

object Authentication {

    /**
     * Logs in; on success the user is stored in App.settings before completed runs.
     */
    fun login(username: String, password: String, completed: (result: ResultData<LoginInfo>) -> Unit) {
        LoginInfo.login(username, password, completed)
    }

    /**
     * Clears the stored user.
     */
    fun logout(completed: () -> Unit) {
        App.settings.clear()
        completed()
    }
}
