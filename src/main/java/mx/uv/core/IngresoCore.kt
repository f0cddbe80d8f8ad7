package mx.uv.core

import android.content.Context
import mx.uv.core.auth.LoginInfo
import mx.uv.core.auth.UserType
import mx.uv.core.services.Endpoints

/**
 * Core entry point: the application context, the logged-in user and the server settings.
 */
object IngresoCore {

    /**
     * App credentials sent in the Authorization header of every request.
     */
    const val APP_CREDENTIALS = "Basic aW5ncmVzbzphcHA="

    lateinit var context: Context
        private set

    lateinit var settings: Settings
        private set

    /**
     * Server the services talk to. Endpoints.BASE_URL unless a run points it elsewhere.
     */
    var baseUrl: String = Endpoints.BASE_URL

    fun init(context: Context) {
        this.context = context
        settings = Settings(context)
    }

    /**
     * The logged-in user, kept in SharedPreferences. The login fills it and the logout clears it.
     */
    class Settings(context: Context) {
        private val preferences = context.getSharedPreferences("ingreso_settings", Context.MODE_PRIVATE)

        val idUser: Int?
            get() = if (preferences.contains(ID_USER)) preferences.getInt(ID_USER, 0) else null

        val userType: UserType?
            get() = UserType.fromValue(preferences.getInt(USER_TYPE, 0))

        val name: String
            get() = preferences.getString(NAME, "") ?: ""

        val username: String
            get() = preferences.getString(USERNAME, "") ?: ""

        fun save(info: LoginInfo) {
            preferences.edit()
                .putInt(ID_USER, info.idUser)
                .putInt(USER_TYPE, info.userType?.value ?: 0)
                .putString(NAME, info.name)
                .putString(USERNAME, info.username)
                .apply()
        }

        fun clear() {
            preferences.edit().clear().apply()
        }

        private companion object {
            const val ID_USER = "id_user"
            const val USER_TYPE = "user_type"
            const val NAME = "name"
            const val USERNAME = "username"
        }
    }
}
