/*
 * Declares the Retrofit endpoints for the coordinator role: candidate and staff check-in by folio,
 * staff signature upload, and lookups and confirmations for delivering and receiving boxes. Every
 * call posts a folio with a numeric id and the Authorization header and expects a Response
 * envelope. Lookups return the record (Candidate, User, MaterialBox or BoxesInfo), while
 * confirmations and uploads return a Boolean.
 */
package mx.uv.core.services

import mx.uv.core.boxes.BoxesInfo
import mx.uv.core.candidates.Candidate
import mx.uv.core.materials.MaterialBox
import mx.uv.core.personal.User
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CoordinatorServices {

    @FormUrlEncoded
    @POST("/appexamenpapel/asistenciaAspiranteASede")
    fun checkInCandidate(@Field("folio") folioUV: String, @Field("id_coordinador") idCoordinator: Int, @Header("Authorization") appCredentials: String): Call<Response<Candidate>>

    @FormUrlEncoded
    @POST("/appexamenpapel/asistenciaPersonalDelCoord")
    fun checkInPersonal(@Field("folio") folio: String, @Field("id_coordinador") idCoordinator: Int, @Header("Authorization") appCredentials: String): Call<Response<User>>

    @Multipart
    @POST("/appexamenpapel/capturarFirmaPersonalCoord")
    fun uploadPersonalSignature(@Part("folio") folioUV: String, @Part("id_coordinador") idCoordinator: Int, @Part signature: MultipartBody.Part, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>

    /**
     * Each lookup below has a confirm endpoint that takes the same folio.
     */
    @FormUrlEncoded
    @POST("/Appexamenpapel/entregaCajas")
    fun deliverMaterialBox(@Field("folio") folio: String, @Field("id_coordinador") idCoordinator: Int, @Header("Authorization") appCredentials: String): Call<Response<MaterialBox>>

    @FormUrlEncoded
    @POST("/Appexamenpapel/confirmaEntregaCajas")
    fun confirmDeliveryMaterialBox(@Field("folio") folio: String, @Field("id_coordinador") idCoordinator: Int, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>

    @FormUrlEncoded
    @POST("/Appexamenpapel/recepcionCajas")
    fun receiveMaterialBox(@Field("folio") folio: String, @Field("id_coordinador") idCoordinator: Int, @Header("Authorization") appCredentials: String): Call<Response<MaterialBox>>

    @FormUrlEncoded
    @POST("/Appexamenpapel/confirmaRecepcionCajas")
    fun confirmReceptionMaterialBox(@Field("folio") folio: String, @Field("id_coordinador") idCoordinator: Int, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>

    @FormUrlEncoded
    @POST("/Appexamenpapel/entregaCajasASede")
    fun deliverBoxes(@Field("folio") folio: String, @Field("id_coordinador") idCoordinator: Int, @Header("Authorization") appCredentials: String): Call<Response<BoxesInfo>>

    @FormUrlEncoded
    @POST("/Appexamenpapel/confirmaEntregaCajasSeguridad")
    fun confirmDeliveryBoxes(@Field("folio") folio: String, @Field("id_seguridad") idCoordinator: Int, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>
}
