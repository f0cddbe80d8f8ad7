/*
 * Declares the Retrofit endpoints for security staff receiving boxes: look up the boxes for a
 * folio, confirm their reception, and upload the reception signature as a multipart PNG. Each call
 * sends the id as id_seguridad with the Authorization header.
 */
package mx.uv.core.services

import mx.uv.core.boxes.BoxesInfo
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SecurityServices {

    @FormUrlEncoded
    @POST("/Appexamenpapel/recibeCajasSeguridad")
    fun receiveBoxes(@Field("folio") folio: String, @Field("id_seguridad") idSecurity: Int, @Header("Authorization") appCredentials: String): Call<Response<BoxesInfo>>

    @FormUrlEncoded
    @POST("/Appexamenpapel/confirmaRecibeCajasSeguridad")
    fun confirmReceptionBoxes(@Field("folio") folio: String, @Field("id_seguridad") idSecurity: Int, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>

    @Multipart
    @POST("/Appexamenpapel/registraFirmaRecepcionCajas")
    fun uploadReceptionSignature(@Part("folio") folioUV: String, @Part("id_seguridad") idSecurity: Int, @Part signature: MultipartBody.Part, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>
}
