package conversation

import app.env.ToastUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.HttpCallback

/** Follow result: the server's new follow state goes to [callback]; errors show the server message. */
class FollowCallback(private val callback: (followType: Int) -> Unit) : HttpCallback<Int>() {

    override fun onError(call: Call<ResponseBaseBean<Int>>, result: ApiResult?) {
        result?.error?.run { ToastUtils.showToast(this) }
    }

    override fun onFail(call: Call<ResponseBaseBean<Int>>, t: Throwable) {
    }

    override fun onSuccess(call: Call<ResponseBaseBean<Int>>, data: Int?) {
        data?.let(callback)
    }
}
