/*
 * Attaches the stateless play-song success, error and failure singletons to a request builder, so
 * every request shares them.
 */
package ktv.order

import httpcall.RequestBuilder

object PlaySongRequestConfig : (RequestBuilder<Any>) -> Unit {
    override fun invoke(request: RequestBuilder<Any>) {
        request.apply {
            onSuccess(PlaySongSuccess)
            onError(PlaySongError)
            onFailure(PlaySongFailure)
        }
    }
}
