package mx.uv.core.personal

import mx.uv.core.ResultData
import mx.uv.core.services.ConnectionManager
import mx.uv.core.services.Response
import mx.uv.core.services.ResponseError

/**
 * Registra la asistencia del personal
 *
 * @param folio Folio del personal
 * @param completed Respuesta con el personal
 */
fun User.Companion.checkInPersonal(folio: String, completed: (result: ResultData<User>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.checkInPersonal(
            folio,
            { result, _ -> completed(ResultData.Success(result)) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Sube la firma del personal
 *
 * @param folio Folio del personal
 * @param signature Arreglo de bytes de imagen de firma
 * @param completed Respuesta con mensaje de confirmación
 */
fun User.Companion.uploadPersonalSignature(folio: String, signature: ByteArray, completed: (result: ResultData<String>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.uploadPersonalSignature(
            folio,
            signature,
            { _, response -> completed(ResultData.Success(response ?: "")) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}
