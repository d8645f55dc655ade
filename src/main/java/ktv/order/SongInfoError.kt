package ktv.order

import com.fennevik.bean.KtvSongInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Server error replies are ignored, so no download starts.
 */
object SongInfoError : (ApiCall<ResponseBaseBean<KtvSongInfo>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<KtvSongInfo>>, responseError: ApiResult?) {
    }
}
