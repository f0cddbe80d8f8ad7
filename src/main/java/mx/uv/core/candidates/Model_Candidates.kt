package mx.uv.core.candidates

import mx.uv.core.ResultData
import mx.uv.core.services.ConnectionManager
import mx.uv.core.services.Response
import mx.uv.core.services.ResponseError

/**
 * Registra la asistencia del aspirante
 *
 * @param folio Folio del aspirante
 * @param completed Respuesta con el aspirante
 */
fun Candidate.Companion.checkInCandidate(folio: String, completed: (result: ResultData<Candidate>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.checkInCandidate(
            folio,
            { result, _ -> completed(ResultData.Success(result)) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Sube la firma del aspirante
 *
 * @param folio Folio del aspirante
 * @param signature Arreglo de bytes de imagen de firma
 * @param completed Respuesta con mensaje de confirmación
 */
fun Candidate.Companion.uploadCandidateSignature(folio: String, signature: ByteArray, completed: (result: ResultData<String>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.uploadCandidateSignature(
            folio,
            signature,
            { _, response -> completed(ResultData.Success(response ?: "")) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}
