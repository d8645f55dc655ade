/*
 * Passes a fetched member relation, which may be null, to the stored callback on success. On error
 * it shows the server message if there is one, and neither error nor failure calls the callback.
 */
package conversation

import com.cydanix.core.common.data.member.MemberRelation
import app.env.ToastUtils
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import httpcall.HttpCallback

class MemberRelationCallback(private val callback: (MemberRelation?) -> Unit) : HttpCallback<MemberRelation>() {

    override fun onError(call: Call<ResponseBaseBean<MemberRelation>>, result: ApiResult?) {
        // The toast runs only when both the result and its error are non-null, with this bound to
        // the error value.
        result?.error?.run {
            ToastUtils.showToast(this)
        }
    }

    override fun onFail(call: Call<ResponseBaseBean<MemberRelation>>, t: Throwable) {
    }

    override fun onSuccess(call: Call<ResponseBaseBean<MemberRelation>>, data: MemberRelation?) {
        callback(data)
    }
}
