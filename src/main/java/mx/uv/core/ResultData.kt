package mx.uv.core

import mx.uv.core.services.ResponseError

/**
 * Result handed to the completion blocks of the core calls: the data on success, the error
 * otherwise.
 */
sealed class ResultData<out T : Any> {
    data class Success<out T : Any>(val data: T) : ResultData<T>()
    data class Fail(val error: ResponseError) : ResultData<Nothing>()
}
