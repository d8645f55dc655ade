/*
 * Registers handlers on a request builder that report true on success and false on either failure
 * or error, ignoring every response body.
 */
package conversation

import httpcall.RequestBuilder

class ObjectRequestFunction(
    private val callback: (isSuccess: Boolean) -> Unit
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(request: RequestBuilder<Any>) {
        request.onSuccess { _, _ ->
            callback(true)
        }

        request.onFailure { _, _ ->
            callback(false)
        }

        request.onError { _, _ ->
            callback(false)
        }
    }
}
