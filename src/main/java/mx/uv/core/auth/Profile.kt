/*
 * Gson model of the profile answer that requestProfile passes on inside ResultData.Success; its
 * companion exists only to carry that extension.
 */
package mx.uv.core.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Perfil del usuario
 */
class Profile : Serializable {
    companion object {}

    /**
     * Read as a String here, while LoginInfo and User read the same id_usuario key as an Int.
     */
    @SerializedName("id_usuario")
    @Expose
    var idUser: String = ""

    @SerializedName("nombre")
    @Expose
    var name: String = ""

    @SerializedName("tipo_usuario")
    @Expose
    var userType: UserType? = null

    @SerializedName("nombre_sede")
    @Expose
    var siteName: String = ""

    @SerializedName("region")
    @Expose
    var region: String = ""

    /**
     * Nombre del aula asignada
     */
    @SerializedName("aula")
    @Expose
    var classroomName: String = ""

    /**
     * Aula de examen asignada
     */
    @SerializedName("aula_examen")
    @Expose
    var classroomExam: String = ""
}
