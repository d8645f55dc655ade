/*
 * Maps the result of an upload-report call to a Boolean for the caller and logs any failure
 * through ChatLogger.
 */
package conversation

import com.daltavia.core.common.api.ApiResult
import app.env.AppInfo
import httpcall.ChatLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportResultCallback(private val action: ((Boolean) -> Unit)) : Callback<ApiResult> {
    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
        // A transport failure reports false before the exception is logged.
        action(false)
        ChatLogger.logException(AppInfo.getContext(), t)
    }

    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
        if (response.isSuccessful) {
            action(true)
        } else {
            // An error status is only logged; action is not called in this branch.
            ChatLogger.logApiError(AppInfo.getContext(), response)
        }
    }
}
