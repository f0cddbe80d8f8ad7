package mx.uv.core.boxes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Cajas Info Model
 */
class BoxesInfo : Serializable {
    /**
     * The empty companion object must exist so that the BoxesInfo.Companion extension functions in
     * Model_Boxes.kt can be declared.
     */
    companion object {}

    /**
     * Numero de cajas que se repartieron
     */
    @SerializedName("cajas_contenedoras")
    @Expose
    var numBoxes: Int = 0

    /**
     * Nombre de la sede donde se lleva el producto
     */
    @SerializedName("nombre_sede")
    @Expose
    var siteName: String = ""

    /**
     * Nombre coordinador de sede
     */
    @SerializedName("coordinador_sede")
    @Expose
    var coordinatorName: String = ""
}
