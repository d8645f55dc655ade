/*
 * Registers the song-info success, error and failure singletons on a request builder; only the
 * success path starts the song's download.
 */
package ktv.order

import com.fennevik.ktv.bean.KtvSongInfo
import httpcall.RequestBuilder

object SongInfoRequestConfig : (RequestBuilder<KtvSongInfo>) -> Unit {
    override fun invoke(request: RequestBuilder<KtvSongInfo>) {
        request.apply {
            onSuccess(SongInfoSuccess)
            onError(SongInfoError)
            onFailure(SongInfoFailure)
        }
    }
}
