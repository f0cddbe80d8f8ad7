/*
 * Gson model of one classroom in a MaterialBox: its name, its exam total and the per-version
 * counts behind that total.
 */
package mx.uv.core.materials

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Exámenes de un aula
 */
class Classroom : Serializable {

    @SerializedName("aula")
    @Expose
    var name: String = ""

    @SerializedName("total_examenes")
    @Expose
    var totalExams: Int = 0

    @SerializedName("examenes")
    @Expose
    var exams: List<Material> = ArrayList()
}
