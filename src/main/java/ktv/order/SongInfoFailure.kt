package ktv.order

import app.env.AppInfo
import com.fennevik.bean.KtvSongInfo
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall
import httpcall.ChatLogger

/**
 * Network failures only reach ChatLogger; no download is attempted and nothing retries.
 */
object SongInfoFailure : (ApiCall<ResponseBaseBean<KtvSongInfo>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<KtvSongInfo>>, e: Throwable?) {
        ChatLogger.handleFailure(AppInfo.requireContext(), e)
    }
}
