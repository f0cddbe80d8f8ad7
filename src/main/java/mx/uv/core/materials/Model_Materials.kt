/*
 * Wraps eight materials calls for a folio, covering delivery and reception of both packages and
 * boxes, as callback functions on the MaterialsPackage companion. Each one checks connectivity
 * first, then passes the folio to the matching ConnectionManager method along with a success
 * lambda and a failure lambda. Those lambdas turn the two-argument success, or the error, into a
 * single ResultData value handed to completed. Fetch calls keep the payload and drop the message,
 * while confirm calls keep only the message.
 */
package mx.uv.core.materials

import mx.uv.core.ResultData
import mx.uv.core.services.ConnectionManager
import mx.uv.core.services.Response
import mx.uv.core.services.ResponseError

/**
 * Success carries the MaterialsPackage from the first callback argument and ignores the second.
 */
fun MaterialsPackage.Companion.deliverMaterials(
    folio: String,
    completed: (ResultData<MaterialsPackage>) -> Unit
) {
    // When offline, ConnectionManager is never called and completed runs synchronously with a
    // NoInternet ResponseError, so the callback can fire on the caller's thread before this
    // function returns.
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.deliverMaterials(
            folio,
            { materialsPackage, _ -> completed(ResultData.Success(materialsPackage)) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * A null message becomes Success(""), so the result string is never null, and callers cannot tell
 * an absent message from an empty one.
 */
fun MaterialsPackage.Companion.confirmDeliveryMaterials(
    folio: String,
    completed: (ResultData<String>) -> Unit
) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.confirmDeliveryMaterials(
            folio,
            { _, message -> completed(ResultData.Success(message ?: "")) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Same shape as deliverMaterials but goes to the receive endpoint; offline, it again fails with
 * NoInternet without making a network call.
 */
fun MaterialsPackage.Companion.receiveMaterials(
    folio: String,
    completed: (ResultData<MaterialsPackage>) -> Unit
) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.receiveMaterials(
            folio,
            { materialsPackage, _ -> completed(ResultData.Success(materialsPackage)) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Like confirmDeliveryMaterials, a null message maps to an empty string.
 */
fun MaterialsPackage.Companion.confirmReceptionMaterials(
    folio: String,
    completed: (ResultData<String>) -> Unit
) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.confirmReceptionMaterials(
            folio,
            { _, message -> completed(ResultData.Success(message ?: "")) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * The box variants return a single MaterialBox rather than a whole package.
 */
fun MaterialsPackage.Companion.deliverMaterialBox(
    folio: String,
    completed: (ResultData<MaterialBox>) -> Unit
) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.deliverMaterialBox(
            folio,
            { receiveMaterialBoxResponse, _ ->
                completed(ResultData.Success(receiveMaterialBoxResponse))
            },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Confirms a delivered box and yields the message text, or "" when there is none.
 */
fun MaterialsPackage.Companion.confirmDeliveryMaterialBox(
    folio: String,
    completed: (ResultData<String>) -> Unit
) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.confirmDeliveryMaterialBox(
            folio,
            { _, message -> completed(ResultData.Success(message ?: "")) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Success wraps the first callback argument as the MaterialBox result.
 */
fun MaterialsPackage.Companion.receiveMaterialBox(
    folio: String,
    completed: (ResultData<MaterialBox>) -> Unit
) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.receiveMaterialBox(
            folio,
            { materialBoxes, _ ->
                completed(ResultData.Success(materialBoxes))
            },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Mapped the same way as the other confirmations: the message or "", or the ConnectionManager
 * error passed through as is.
 */
fun MaterialsPackage.Companion.confirmReceptionMaterialBox(
    folio: String,
    completed: (ResultData<String>) -> Unit
) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.confirmReceptionMaterialBox(
            folio,
            { _, message -> completed(ResultData.Success(message ?: "")) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}
