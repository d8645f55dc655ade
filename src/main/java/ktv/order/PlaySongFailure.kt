/*
 * Failure handler for the play-song request, passing the throwable to ChatLogger with the
 * application context and nothing else.
 */
package ktv.order

import app.env.AppInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.ChatLogger

object PlaySongFailure : (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, e: Throwable?) {
        ChatLogger.handleFailure(AppInfo.requireContext(), e)
    }
}
