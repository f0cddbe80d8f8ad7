/*
 * Declares the Retrofit endpoints an applicator uses: check a candidate in by folio, upload the
 * candidate's signature, and start the exam. Each call sends the applicator id as id_aplicador and
 * the Authorization header, and reads its answer as a Response envelope. ConnectionManager builds
 * the proxy and runs the calls.
 */
package mx.uv.core.services

import mx.uv.core.candidates.Candidate
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApplicatorServices {

    @FormUrlEncoded
    @POST("/Appexamenpapel/registrarAsistenciaAspirante")
    fun checkInCandidate(@Field("foliouv") folioUV: String, @Field("id_aplicador") idApplicator: Int, @Header("Authorization") appCredentials: String): Call<Response<Candidate>>

    @Multipart
    @POST("/Appexamenpapel/capturarFirma")
    fun uploadCandidateSignature(@Part("foliouv") folioUV: String, @Part("id_aplicador") idApplicator: Int, @Part signature: MultipartBody.Part, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>

    @FormUrlEncoded
    @POST("/Appexamenpapel/iniciarExamen")
    fun startExam(@Field("id_aplicador") idApplicator: Int, @Header("Authorization") appCredentials: String): Call<Response<Boolean>>
}
