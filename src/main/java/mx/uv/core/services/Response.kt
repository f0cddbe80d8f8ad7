package mx.uv.core.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Envelope every endpoint returns: payload in "data", server message in "msj" and success flag in
 * "pasa".
 */
class Response<T: Any?>: Serializable {

    /**
     * Specifies the response result
     */
    @Expose @SerializedName("data")
    var result: T? = null

    @Expose @SerializedName("msj")
    var message: String? = null

    /**
     * Defaults to false, so a body without "pasa" is treated as Fail.
     */
    @Expose @SerializedName("pasa")
    var statusValue: Boolean = false

    val status: Status
        get() = Status.parseStatus(statusValue)

    /**
     * Built on each read. Its message is the server's msj, even on failure.
     */
    val error: ResponseError
        get() = ResponseError(status, message)

    /**
     * Contains all possible responses after make a request to the server
     */
    enum class Status(val value: Int) {
        /**
         * Successfully response
         */
        OK(0),

        /**
         * Undefined error
         */
        Fail(-1),

        /**
         * Unauthorized access
         */
        UnauthorizedAccess(401),

        /**
         * Not internet connection available
         */
        NoInternet(601),

        /**
         * Empty result
         */
        NoData(602);

        companion object {

            /**
             * Parse an integer value to a [Status]
             * @return [Status.Fail] if the [value] is not associated with any status
             */
            fun parse(value: Int): Status {
                // Codes with no matching status fall back to Fail. For example, parse(404) gives
                // Fail.
                var result = Fail

                for (status in values()) {
                    if ( status.value == value ) {
                        result = status
                        break
                    }
                }

                return result
            }

            /**
             * True maps to OK and false to Fail. No other status comes from here.
             */
            fun parseStatus(status: Boolean): Status {
                return when {
                    (status) -> OK
                    else     -> Fail
                }
            }
        }
    }
}
