/*
 * Declares the Retrofit endpoints for operational staff: checking a staff member in by folio, and
 * looking up and confirming both the delivery and the reception of a materials package. Each call
 * posts the folio, the user's id as id_operativo and the Authorization header. Lookups return a
 * User or MaterialsPackage inside a Response, and confirmations return a Boolean.
 */
package mx.uv.core.services

import mx.uv.core.materials.MaterialsPackage
import mx.uv.core.personal.User
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface OperationalServices {

    /**
     * ConnectionManager uses this for staff check-in by any user who is not a coordinator.
     */
    @FormUrlEncoded
    @POST("/appexamenpapel/asistenciaPersonalDelOperativo")
    fun checkInApplicator(@Field("folio") folio: String, @Field("id_operativo") idOperational: Int, @Header("Authorization") appCredentials: String): Call<Response<User>>

    @FormUrlEncoded
    @POST("/appexamenpapel/entregaDeMateriales")
    fun deliverMaterials(@Field("folio") folio: String, @Field("id_operativo") idOperational: Int, @Header("Authorization") appCredentials: String): Call<Response<MaterialsPackage>>

    @FormUrlEncoded
    @POST("/appexamenpapel/confirmaEntregaDeMateriales")
    fun confirmDeliveryMaterials(@Field("folio") folio: String, @Field("id_operativo") idOperational: Int, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>

    @FormUrlEncoded
    @POST("/appexamenpapel/recepcionDeMateriales")
    fun receiveMaterials(@Field("folio") folio: String, @Field("id_operativo") idOperational: Int, @Header("Authorization") appCredentials: String): Call<Response<MaterialsPackage>>

    @FormUrlEncoded
    @POST("/appexamenpapel/confirmaRecepcionDeMateriales")
    fun confirmReceptionMaterials(@Field("folio") folio: String, @Field("id_operativo") idOperational: Int, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>
}
