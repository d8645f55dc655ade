package torretec

import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

/** Runs the call and gives its response; a network failure is thrown when [throwOnError], else gives null. */
suspend fun <T> Call<T>.await(throwOnError: Boolean): Response<T>? =
    try {
        awaitResponse()
    } catch (e: Exception) {
        if (throwOnError) throw e else null
    }
