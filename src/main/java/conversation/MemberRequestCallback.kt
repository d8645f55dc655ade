/*
 * Forwards a member loaded through HttpCallback to the caller's function on success. On a
 * transport failure it only logs the throwable with the app context, so the caller is not
 * notified.
 */
package conversation

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.AppInfo
import retrofit2.Call
import httpcall.ChatLogger
import httpcall.HttpCallback

class MemberRequestCallback(
    private val callback: (Member?) -> Unit,
) : HttpCallback<Member>() {

    /**
     * The member may be null and is passed on unchanged.
     */
    override fun onSuccess(call: Call<ResponseBaseBean<Member>>, data: Member?) {
        callback.invoke(data)
    }

    // API errors are ignored.
    override fun onError(call: Call<ResponseBaseBean<Member>>, error: ApiResult?) {
    }

    override fun onFail(call: Call<ResponseBaseBean<Member>>, t: Throwable) {
        val context = AppInfo.requireContext()
        ChatLogger.logError(context, t)
    }
}
