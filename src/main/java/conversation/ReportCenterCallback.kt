/*
 * Turns a Retrofit callback for report-category requests into one lambda. A successful response
 * passes its body to the action. Transport failures and error statuses are only logged and never
 * reach the action.
 */
package conversation

import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity
import app.env.AppInfo
import httpcall.ChatLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportCenterCallback(
    private val action: ((ReportCenterEntity?) -> Unit)
) : Callback<ReportCenterEntity> {
    override fun onFailure(call: Call<ReportCenterEntity>, t: Throwable) {
        ChatLogger.logException(AppInfo.getContext(), t)
    }

    override fun onResponse(call: Call<ReportCenterEntity>, response: Response<ReportCenterEntity>) {
        if (response.isSuccessful) {
            // body() can be null even on a successful status, so action must handle null.
            action(response.body())
        } else {
            ChatLogger.logApiError(AppInfo.getContext(), response)
        }
    }
}
