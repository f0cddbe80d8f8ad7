package mx.uv.core.services

/**
 * Failure handed to request callbacks. The message is null when the failure came from HTTP or the
 * network rather than a parsed body.
 */
data class ResponseError(

    /**
     * The response status code
     */
    val status: Response.Status,

    /**
     * The server message
     */
    val message: String? = null)
