package mx.uv.core.materials

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Paquete de materiales: hojas de respuesta y exámenes
 */
class MaterialsPackage : Serializable {
    /**
     * The Model_Materials.kt extension functions are declared on this companion.
     */
    companion object {}

    @SerializedName("total_hojas")
    @Expose
    var totalAnswerSheets: Int = 0

    @SerializedName("hojas_usadas")
    @Expose
    var usedAnswerSheets: Int = 0

    @SerializedName("hojas_restantes")
    @Expose
    var remainingAnswerSheets: Int = 0

    @SerializedName("examenes")
    @Expose
    var exams: List<Material> = ArrayList()
}
