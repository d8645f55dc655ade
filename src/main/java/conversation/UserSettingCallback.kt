/*
 * Reads the user-setting response and reports whether switch_prologue_male is true. Only a
 * successful response whose body has code 0 triggers the callback. Any other body shows an error
 * toast, and an unsuccessful HTTP status is logged. A transport failure is logged only when the
 * chat logger is set.
 */
package conversation

import app.env.AppInfo
import app.env.ToastUtils
import com.cydanix.member.setting.bean.UserSetting
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import httpcall.ChatLogger

/**
 * 读取用户设置，回调是否开启了 switch_prologue_male。
 */
class UserSettingCallback(private val onResult: (Boolean) -> Unit) : Callback<ResponseWrapper<UserSetting?>?> {
    override fun onFailure(call: Call<ResponseWrapper<UserSetting?>?>, t: Throwable) {
        if (ChatLogger.logger != null) ChatLogger.logError(AppInfo.requireContext(), t, "请求失败")
    }

    override fun onResponse(call: Call<ResponseWrapper<UserSetting?>?>, response: Response<ResponseWrapper<UserSetting?>?>) {
        if (response.isSuccessful()) {
            val wrapper = response.body()
            if (wrapper != null && wrapper.code == 0) {
                // Missing data or a null flag counts as false.
                onResult(wrapper.data?.switch_prologue_male == true)
            } else {
                ToastUtils.showError(wrapper?.error)
            }
        } else {
            ChatLogger.logResponseError(AppInfo.requireContext(), response)
        }
    }
}
