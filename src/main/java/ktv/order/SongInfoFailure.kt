/*
 * Failure handler for the song-info request: the throwable goes to ChatLogger with the application
 * context, with no callback or retry.
 */
package ktv.order

import app.env.AppInfo
import com.fennevik.ktv.bean.KtvSongInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.ChatLogger

object SongInfoFailure : (Call<ResponseBaseBean<KtvSongInfo>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<KtvSongInfo>>, e: Throwable?) {
        ChatLogger.handleFailure(AppInfo.requireContext(), e)
    }
}
