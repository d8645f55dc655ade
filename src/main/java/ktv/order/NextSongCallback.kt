package ktv.order

import app.env.ToastUtils
import httpcall.RequestBuilder
import im.zego.ktv.chorus.model.OrderedSongInfo.OrderedSongItemInfo

/** After a cut to the next song: the finished [firstSong] leaves the queue and [cb] gets the new head (null on failure). */
class NextSongCallback(
    private val cb: (OrderedSongItemInfo?) -> Unit,
    private val firstSong: OrderedSongItemInfo?,
) : (RequestBuilder<Any>) -> Unit {
    override fun invoke(request: RequestBuilder<Any>) {
        request.onSuccess { _, _ ->
            firstSong?.let { KtvOrderManager.orderedSongs.remove(it) }
            cb(KtvOrderManager.orderedSongs.firstOrNull())
        }
        request.onError { _, _ ->
            ToastUtils.show("切歌服务异常")
            cb(null)
        }
        request.onFailure { call, e ->
            ExceptionLogCallback(call, e)
            cb(null)
        }
    }
}
