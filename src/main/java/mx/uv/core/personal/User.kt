/*
 * Gson model of a staff member as checkInPersonal returns it; the empty companion only carries the
 * personal extensions.
 */
package mx.uv.core.personal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Personal de la sede
 */
class User : Serializable {
    companion object {}

    @SerializedName("id_usuario")
    @Expose
    var idUser: Int = 0

    @SerializedName("folio")
    @Expose
    var folio: String = ""

    @SerializedName("nombre")
    @Expose
    var name: String = ""

    @SerializedName("nombre_sede")
    @Expose
    var siteName: String = ""
}
