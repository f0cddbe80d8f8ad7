package mx.uv.core.boxes

import mx.uv.core.ResultData
import mx.uv.core.services.ConnectionManager
import mx.uv.core.services.Response
import mx.uv.core.services.ResponseError

/**
 * Obtiene información de numero de cajas
 *
 * @param folio Folio de la entrega
 * @param completed Respuesta con información de cajas
 */
fun BoxesInfo.Companion.deliverBoxes(folio: String, completed: (result: ResultData<BoxesInfo>) -> Unit) {
        if (ConnectionManager.isInternetAvailable()) {
            // Only the first success argument becomes the result and the second is dropped; the
            // confirm calls do the reverse.
            ConnectionManager.deliverBoxes(
                folio,
                { result, _ -> completed(ResultData.Success(result)) },
                { error -> completed(ResultData.Fail(error)) }
            )
        } else {
            // When offline, no request is made and completed runs at once, before deliverBoxes
            // returns, so callers must handle this failure arriving synchronously.
            completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
        }
    }

/**
 * Confirma entrega de productos
 *
 * @param folio Folio de la entrega
 * @param completed Respuesta con mensaje de confirmación o error en validacion
 */
fun BoxesInfo.Companion.confirmDeliveryBoxes(folio: String, completed: (result: ResultData<String>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        // A Success result never holds null. A missing reply message becomes an empty string,
        // which callers cannot tell apart from an empty reply.
        ConnectionManager.confirmDeliveryBoxes(
            folio,
            { _, response ->
                // Todo salio bien entonces, regreso un mensaje
                completed(ResultData.Success(response ?: ""))
            },
            { error ->
                completed(ResultData.Fail(error))
            }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Obtiene información de cajas con folio
 *
 * @param folio Folio de la entrega
 * @param completed Respuesta con información de cajas
 */
fun BoxesInfo.Companion.receiveBoxes(folio: String, completed: (result: ResultData<BoxesInfo>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        // As in deliverBoxes, only the first success argument is kept.
        ConnectionManager.receiveBoxes(
            folio,
            { result, _ -> completed(ResultData.Success(result)) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Confirma recepción de productos
 *
 * @param folio Folio de la entrega
 * @param completed Respuesta con mensaje de confirmación
 */
fun BoxesInfo.Companion.confirmReceptionBoxes(folio: String, completed: (result: ResultData<String>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.confirmReceptionBoxes(
            folio,
            { _, response ->
                // Todo salio bien entonces, regreso un mensaje
                completed(ResultData.Success(response ?: ""))
            },
            { error ->
                completed(ResultData.Fail(error))
            }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Sube firma de recibido de boleto
 *
 * @param folio Numero de boleto
 * @param signature Arreglo de bytes de imagen de firma
 * @param completed Respuesta
 */
fun BoxesInfo.Companion.uploadReceptionSignature(folio: String, signature: ByteArray, completed: (result: ResultData<String>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        // The signature bytes are passed on as given. A null reply message becomes an empty
        // string, as in the confirm calls.
        ConnectionManager.uploadReceptionSignature(
            folio,
            signature,
            { _, response ->
                completed(ResultData.Success(response ?: ""))
            },
            { error ->
                completed(ResultData.Fail(error))
            }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}
