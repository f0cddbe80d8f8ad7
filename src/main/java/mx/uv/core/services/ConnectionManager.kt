/*
 * Sends the app's server requests and turns each answer into a success or failure callback. Each
 * public request method builds a fresh Retrofit proxy with create and fills in the Authorization
 * value; most also add the stored user id. It then hands the Call to requestData or request, which
 * both go through makeRequest. makeRequest enqueues the call and maps the Response envelope, HTTP
 * errors and transport failures to one of the callbacks, delivered on the main thread. The stored
 * user type is read from IngresoCore.settings on each call and picks, for check-ins, which role's
 * endpoint is used.
 */
package mx.uv.core.services

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.GsonBuilder
import mx.uv.core.IngresoCore
import mx.uv.core.auth.UserType
import mx.uv.core.auth.UserTypeDeserializer
import mx.uv.core.auth.LoginInfo
import mx.uv.core.auth.Profile
import mx.uv.core.boxes.BoxesInfo
import mx.uv.core.candidates.Candidate
import mx.uv.core.materials.MaterialBox
import mx.uv.core.materials.MaterialsPackage
import mx.uv.core.personal.User
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ConnectionManager {

    /**
     * Check if there is a network connection available
     */
    fun isInternetAvailable(): Boolean {
        // The connectivity service is taken from the context held on IngresoCore, not from a
        // caller-supplied one.
        val connectivity = IngresoCore.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which the return below reads
        // as offline.
        val info = connectivity.activeNetworkInfo

        return (info != null && info.isConnected)
    }

    /**
     * Create a Retrofit interface with the specific class
     */
    inline fun <reified T> create(): T {
        // Only fields marked @Expose are read or written, so a model field without that annotation
        // keeps its default value; Response marks each of its stored fields.
        val gsonBuilder = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
        // Date fields must match this pattern exactly, with 24-hour time and milliseconds, or Gson
        // fails to parse them.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        // UserType values go through this custom deserializer instead of Gson's default handling.
        gsonBuilder.registerTypeAdapter(UserType::class.java, UserTypeDeserializer())

        // A new Retrofit and Gson pair is built on each call; callbacks are posted to the main
        // looper, so UI code can run in them directly.
        val retrofit = Retrofit.Builder()
            .baseUrl(IngresoCore.baseUrl)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            // Multipart text parts (folio, ids) go as plain text; Gson would quote a String.
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .build()

        // reified T lets the interface class be read at runtime, which is why the function is
        // inline.
        return retrofit.create(T::class.java)
    }

    /**
     * Execute an enqueue on the [call] object
     * @param success Callback associated with a success response
     * @param fail    Callback called when a fail response received
     */
    fun <T> makeRequest(call: Call<Response<T?>>, success: (result: T?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) {
        // Runs asynchronously. The callbacks come on the main thread (create's callbackExecutor).
        call.enqueue(object: Callback<Response<T?>> {
            // An HTTP answer arrived, but it may still carry an error code or no body.
            override fun onResponse(call: Call<Response<T?>>, response: retrofit2.Response<Response<T?>>) {
                // Retrofit gives a null body for non-2xx codes, which the else branch below
                // handles.
                val body = response.body()

                Log.d("RESPONSE", call.request().url().toString())

                if ( body != null ) {
                    body.let { response ->
                        when (response.status) {
                            // The status comes from the boolean "pasa": true gives OK and passes
                            // "data" and "msj" on, even when data is null.
                            Response.Status.OK    -> {
                                Log.d("RESULT", response.result.toString())
                                success(response.result, response.message)
                            }
                            else -> {
                                // A false "pasa" ends here as Status.Fail with the server message,
                                // e.g. pasa=false with msj set gives ResponseError(Fail, msj).
                                Log.e("Error", response.error.message.toString())
                                fail(response.error)
                            }
                        }
                    }
                } else {
                    // With no body, HTTP 401 matches UnauthorizedAccess.value and is reported as
                    // such; any other code, e.g. 500, becomes Fail with no message.
                    if ( response.code() == Response.Status.UnauthorizedAccess.value ) {
                        Log.e("Fail", "UnauthorizedAccess")
                        fail(ResponseError(Response.Status.UnauthorizedAccess))
                    }
                    else {
                        Log.e("Fail", response.message())
                        fail(ResponseError(Response.Status.Fail))
                    }
                }
            }

            // Network and parsing errors, and a cancelled call, arrive here and are reported as a
            // plain Fail without a message.
            override fun onFailure(call: Call<Response<T?>>, t: Throwable) {
                Log.e("Failure", t.localizedMessage ?: "")
                fail(ResponseError(Response.Status.Fail))
            }
        })
    }

    /**
     * Id of the logged-in user, sent with every call
     */
    private val idUser: Int
        get() = IngresoCore.settings.idUser ?: 0

    /**
     * Null when no user type is stored; the role checks below then take the non-coordinator
     * branch.
     */
    private val userType: UserType?
        get() = IngresoCore.settings.userType

    /**
     * Runs a call whose data is the result: an OK answer without data fails with NoData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> requestData(call: Call<Response<T>>, success: (result: T, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) {
        // The cast only widens the declared type; an OK answer with a null result becomes NoData
        // with the server message, e.g. pasa=true, data=null, msj="x" gives ResponseError(NoData,
        // "x").
        makeRequest(call as Call<Response<T?>>, { result, message ->
            if (result != null) success(result, message) else fail(ResponseError(Response.Status.NoData, message))
        }, fail)
    }

    /**
     * For confirmation and upload calls, where a null Boolean result still reaches success.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> request(call: Call<Response<T>>, success: (result: T?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) {
        makeRequest(call as Call<Response<T?>>, success, fail)
    }

    /**
     * The signature PNG as the multipart file part
     */
    private fun signaturePart(signature: ByteArray): MultipartBody.Part =
        MultipartBody.Part.createFormData("firma", "firma.png", RequestBody.create(MediaType.parse("image/png"), signature))

    /**
     * Login sends only the app credentials, not the stored user id.
     */
    fun login(username: String, password: String, success: (result: LoginInfo, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        requestData(create<AuthServices>().login(username, password, IngresoCore.APP_CREDENTIALS), success, fail)

    /**
     * Sends the id passed in rather than the stored idUser property.
     */
    fun requestProfile(idUser: Int, success: (result: Profile, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        requestData(create<AuthServices>().requestProfile(idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    /**
     * Coordinators check candidates in at the site, applicators in the classroom
     */
    fun checkInCandidate(folio: String, success: (result: Candidate, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        if (userType == UserType.Coordinator) {
            // Coordinator branch: the stored id goes in the id_coordinador field.
            requestData(create<CoordinatorServices>().checkInCandidate(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)
        } else {
            // Any other type, or none stored, uses the applicator endpoint; an id of 0 is sent
            // when no id is stored.
            requestData(create<ApplicatorServices>().checkInCandidate(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)
        }

    /**
     * The folio and id travel as text parts and the PNG bytes as the part named firma.
     */
    fun uploadCandidateSignature(folio: String, signature: ByteArray, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<ApplicatorServices>().uploadCandidateSignature(folio, idUser, signaturePart(signature), IngresoCore.APP_CREDENTIALS), success, fail)

    /**
     * Needs only the stored id; no folio is sent.
     */
    fun startExam(success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<ApplicatorServices>().startExam(idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    /**
     * Coordinators check staff in through their own path, operational staff through theirs
     */
    fun checkInPersonal(folio: String, success: (result: User, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        if (userType == UserType.Coordinator) {
            // Coordinators use their own staff check-in path with id_coordinador.
            requestData(create<CoordinatorServices>().checkInPersonal(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)
        } else {
            // Other types use the operational endpoint, sending the stored id as id_operativo.
            requestData(create<OperationalServices>().checkInApplicator(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)
        }

    fun uploadPersonalSignature(folio: String, signature: ByteArray, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<CoordinatorServices>().uploadPersonalSignature(folio, idUser, signaturePart(signature), IngresoCore.APP_CREDENTIALS), success, fail)

    /**
     * Lookups such as this one need their record, so they go through requestData; the matching
     * confirm calls accept a null Boolean.
     */
    fun deliverBoxes(folio: String, success: (result: BoxesInfo, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        requestData(create<CoordinatorServices>().deliverBoxes(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun confirmDeliveryBoxes(folio: String, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<CoordinatorServices>().confirmDeliveryBoxes(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    /**
     * Box reception goes to the security endpoints, sending the stored id as id_seguridad.
     */
    fun receiveBoxes(folio: String, success: (result: BoxesInfo, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        requestData(create<SecurityServices>().receiveBoxes(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun confirmReceptionBoxes(folio: String, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<SecurityServices>().confirmReceptionBoxes(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun uploadReceptionSignature(folio: String, signature: ByteArray, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<SecurityServices>().uploadReceptionSignature(folio, idUser, signaturePart(signature), IngresoCore.APP_CREDENTIALS), success, fail)

    /**
     * Materials package delivery and reception run through the operational endpoints with
     * id_operativo.
     */
    fun deliverMaterials(folio: String, success: (result: MaterialsPackage, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        requestData(create<OperationalServices>().deliverMaterials(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun confirmDeliveryMaterials(folio: String, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<OperationalServices>().confirmDeliveryMaterials(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun receiveMaterials(folio: String, success: (result: MaterialsPackage, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        requestData(create<OperationalServices>().receiveMaterials(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun confirmReceptionMaterials(folio: String, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<OperationalServices>().confirmReceptionMaterials(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    /**
     * Single material boxes are handled through the coordinator endpoints.
     */
    fun deliverMaterialBox(folio: String, success: (result: MaterialBox, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        requestData(create<CoordinatorServices>().deliverMaterialBox(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun confirmDeliveryMaterialBox(folio: String, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<CoordinatorServices>().confirmDeliveryMaterialBox(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun receiveMaterialBox(folio: String, success: (result: MaterialBox, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        requestData(create<CoordinatorServices>().receiveMaterialBox(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)

    fun confirmReceptionMaterialBox(folio: String, success: (result: Boolean?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) =
        request(create<CoordinatorServices>().confirmReceptionMaterialBox(folio, idUser, IngresoCore.APP_CREDENTIALS), success, fail)
}
