package ktv.order

import app.env.ToastUtils
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Shows the queued toast; the response body is never read.
 */
object PlaySongSuccess : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, bean: Any?) {
        KtvOrderManager.orderedSongs.size
        ToastUtils.showToast("点歌成功，已加入队列")
    }
}
