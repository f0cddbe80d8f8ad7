/*
 * Gson model of a scanned box of exams, with overall totals and two breakdowns: by version in
 * exams and by classroom in examsByClassroom.
 */
package mx.uv.core.materials

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Caja de exámenes
 */
class MaterialBox : Serializable {

    @SerializedName("total_examenes")
    @Expose
    var totalExams: Int = 0

    @SerializedName("examenes_presentados")
    @Expose
    var presentedExams: Int = 0

    /**
     * Sent by the server; it is not computed from totalExams and presentedExams.
     */
    @SerializedName("examenes_no_presentados")
    @Expose
    var notPresentedExams: Int = 0

    /**
     * Exámenes por versión
     */
    @SerializedName("examenes")
    @Expose
    var exams: List<Material> = ArrayList()

    @SerializedName("examenes_por_aula")
    @Expose
    var examsByClassroom: List<Classroom> = ArrayList()
}
