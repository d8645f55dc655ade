/*
 * Adapts a Retrofit Callback to a single boolean callback: true for a successful HTTP status,
 * false for a failed call or any other status.
 */
package conversation

import app.env.AppInfo
import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import httpcall.ChatLogger

/**
 * 返回boolean类型的回调
 */
class ApiBoolCallback(
    private val callback: (Boolean) -> Unit
) : Callback<ApiResult> {
    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
        ChatLogger.logError(AppInfo.requireContext(), t)
        this.callback(false)
    }

    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
        // Success depends only on the HTTP status; the ApiResult body is not inspected.
        if (response.isSuccessful()) {
            this.callback(true)
        } else {
            // The callback runs before the error is logged.
            this.callback(false)
            ChatLogger.logResponseError(AppInfo.requireContext(), response)
        }
    }
}
