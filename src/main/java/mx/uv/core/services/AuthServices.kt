/*
 * Declares the Retrofit login and profile endpoints as form-encoded POSTs. login trades a user
 * name and password for LoginInfo, and requestProfile fetches a Profile by numeric user id; both
 * carry the Authorization header.
 */
package mx.uv.core.services

import mx.uv.core.auth.LoginInfo
import mx.uv.core.auth.Profile
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthServices {

    @FormUrlEncoded
    @POST("/Appexamenpapel/login")
    fun login(@Field("usuario") username: String, @Field("password") pass: String, @Header("Authorization") appCredentials: String): Call<Response<LoginInfo>>

    @FormUrlEncoded
    @POST("/Appexamenpapel/lectorDatosAplicador")
    fun requestProfile(@Field("usuario") idUser: Int, @Header("Authorization") appCredentials: String): Call<Response<Profile>>
}
