package mx.uv.core.services

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.google.gson.GsonBuilder
import mx.uv.core.IngresoCore
import mx.uv.core.auth.UserType
import mx.uv.core.auth.UserTypeDeserializer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ConnectionManager {

    /**
     * Check if there is a network connection available
     */
    fun isInternetAvailable(): Boolean {
        // True only when an active network reports connected. It does not prove the server is
        // reachable.
        val connectivity = IngresoCore.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivity.activeNetworkInfo

        return (info != null && info.isConnected)
    }

    /**
     * Create a Retrofit interface with the specific class
     */
    inline fun <reified T> create(): T {
        // Only @Expose fields are read or written, so Response and model fields need that
        // annotation to be filled.
        val gsonBuilder = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
        // Server dates must include seconds and three-digit milliseconds to parse.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        // UserType values go through the custom deserializer instead of Gson's default handling.
        gsonBuilder.registerTypeAdapter(UserType::class.java, UserTypeDeserializer())

        // A new Retrofit instance is built on every call to create.
        val retrofit = Retrofit.Builder()
            .baseUrl(Endpoints.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .build()

        return retrofit.create(T::class.java)
    }

    /**
     * Execute an enqueue on the [call] object
     * @param success Callback associated with a success response
     * @param fail    Callback called when a fail response received
     */
    fun <T> makeRequest(call: Call<Response<T?>>, success: (result: T?, message: String?) -> Unit, fail: (error: ResponseError) -> Unit) {
        // Runs asynchronously. On Android, Retrofit delivers these callbacks on the main thread.
        call.enqueue(object: Callback<Response<T?>> {
            override fun onResponse(call: Call<Response<T?>>, response: retrofit2.Response<Response<T?>>) {
                // Null for non-2xx responses or an empty body.
                val body = response.body()

                Log.d("RESPONSE", call.request().url().toString())

                if ( body != null ) {
                    body.let { response ->
                        when (response.status) {
                            Response.Status.OK    -> {
                                Log.d("RESULT", response.result.toString())
                                success(response.result, response.message)
                            }
                            else -> {
                                Log.e("Error", response.error.message.toString())
                                fail(response.error)
                            }
                        }
                    }
                } else {
                    // Without a body, HTTP 401 becomes UnauthorizedAccess. Any other code becomes
                    // Fail with no message.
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

            // Network and conversion errors are reported as Fail without a message.
            override fun onFailure(call: Call<Response<T?>>, t: Throwable) {
                Log.e("Failure", t.localizedMessage ?: "")
                fail(ResponseError(Response.Status.Fail))
            }
        })
    }
}
