package mx.uv.core.exams

import mx.uv.core.ResultData
import mx.uv.core.services.ConnectionManager
import mx.uv.core.services.Response
import mx.uv.core.services.ResponseError

/**
 * Inicia el examen del aplicador
 *
 * @param completed Respuesta con el mensaje del servidor
 */
fun Exam.Companion.startExam(completed: (result: ResultData<String>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.startExam(
            { _, response -> completed(ResultData.Success(response ?: "")) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}
