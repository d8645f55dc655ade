/*
 * On a successful play-song response, ignores the body and shows a toast saying the song was
 * ordered and added to the queue.
 */
package ktv.order

import app.env.ToastUtils
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

object PlaySongSuccess : (Call<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<Any>>, bean: Any?) {
        KtvOrderManager.orderedSongs.size
        ToastUtils.showToast("点歌成功，已加入队列")
    }
}
