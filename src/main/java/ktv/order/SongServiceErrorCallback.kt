package ktv.order

import apicall.ApiCall
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.ToastUtils

object SongServiceErrorCallback : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, p2: ApiResult?) {
        ToastUtils.show("切歌服务异常")
    }

}
