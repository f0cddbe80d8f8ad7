/*
 * Gson model of a checked-in candidate, with derived values: a flag for any disability and full
 * URLs for the photo and the identification. The URL getters read IngresoCore.baseUrl on every
 * access, so a later change to baseUrl changes the URLs they return.
 */
package mx.uv.core.candidates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import mx.uv.core.IngresoCore

/**
 * Aspirante
 */
class Candidate : Serializable {
    /**
     * Empty companion that checkInCandidate and uploadCandidateSignature extend.
     */
    companion object {}

    @SerializedName("id_aspirante")
    @Expose
    var idCandidate: Int = 0

    @SerializedName("foliouv")
    @Expose
    var folioUV: String = ""

    @SerializedName("nombre_completo")
    @Expose
    var fullName: String = ""

    @SerializedName("nombre_sede")
    @Expose
    var siteName: String = ""

    @SerializedName("direccion_sede")
    @Expose
    var siteAddress: String = ""

    @SerializedName("aula")
    @Expose
    var classroomName: String = ""

    @SerializedName("asiento")
    @Expose
    var seatNumber: String = ""

    /**
     * Ruta de la foto en el servidor
     */
    @SerializedName("foto")
    @Expose
    var photo: String = ""

    /**
     * Ruta de la identificación en el servidor
     */
    @SerializedName("identificacion")
    @Expose
    var identification: String = ""

    @SerializedName("discapacidad_auditiva")
    @Expose
    var hasHearingDisability: Boolean = false

    @SerializedName("discapacidad_intelectual")
    @Expose
    var hasIntellectualDisability: Boolean = false

    @SerializedName("discapacidad_motriz")
    @Expose
    var hasPhysicalDisability: Boolean = false

    @SerializedName("discapacidad_psicosocial")
    @Expose
    var hasPsychosocialDisability: Boolean = false

    @SerializedName("discapacidad_visual")
    @Expose
    var hasVisualDisability: Boolean = false

    /**
     * True if any of the five flags is set; if all are false, including when the answer carried
     * none of them, this is false.
     */
    val hasAnyDisability: Boolean
        get() = hasHearingDisability || hasIntellectualDisability || hasPhysicalDisability ||
                hasPsychosocialDisability || hasVisualDisability

    val hasIdentification: Boolean
        get() = identification.isNotEmpty()

    /**
     * Null when there is no photo, so the placeholder stays.
     */
    val photoUrl: String?
        get() = photo.takeIf { it.isNotEmpty() }?.let { IngresoCore.baseUrl + it }

    /**
     * Works like photoUrl: null for an empty path, otherwise baseUrl followed by the path exactly
     * as sent, with no separator added between them.
     */
    val identificationUrl: String?
        get() = identification.takeIf { it.isNotEmpty() }?.let { IngresoCore.baseUrl + it }
}
