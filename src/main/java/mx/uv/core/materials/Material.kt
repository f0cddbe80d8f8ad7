/*
 * Gson model of one exam version's counts; used and remaining are taken as sent and are never
 * derived from total.
 */
package mx.uv.core.materials

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Exámenes de una versión
 */
class Material : Serializable {

    @SerializedName("version")
    @Expose
    var version: String = ""

    @SerializedName("total")
    @Expose
    var total: Int = 0

    @SerializedName("usados")
    @Expose
    var used: Int = 0

    @SerializedName("restantes")
    @Expose
    var remaining: Int = 0
}
