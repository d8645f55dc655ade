package com.daltavia.core.common.kotlin_ext

/** Outcome of an awaited enveloped call. */
sealed class ApiResult<out T> {
    /** The envelope said success; [data] is its payload. */
    data class Success<out T>(val data: T?) : ApiResult<T>()

    /** The server answered with an error code (unsuccessful envelope or HTTP status). */
    data class Error(val code: Int, val error: String?) : ApiResult<Nothing>()

    /** The call did not complete (network, parse or cancellation). */
    data class Failure(val exception: Throwable?) : ApiResult<Nothing>()
}
