package ktv.order

import apicall.ApiCall
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.ToastUtils

object PrepareSuccessCallback : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, p2: Any?) {
        ToastUtils.show("准备播放")
    }

}
