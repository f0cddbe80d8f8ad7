/*
 * Gson model of the login answer; IngresoCore.Settings.save copies its four fields into
 * preferences, writing 0 as the type when userType is null.
 */
package mx.uv.core.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Login answer: the user that logged in
 */
class LoginInfo : Serializable {
    companion object {}

    @SerializedName("id_usuario")
    @Expose
    var idUser: Int = 0

    @SerializedName("tipo_usuario")
    @Expose
    var userType: UserType? = null

    @SerializedName("nombre")
    @Expose
    var name: String = ""

    @SerializedName("usuario")
    @Expose
    var username: String = ""
}
