package app.login

import app.analytics.GardenStore
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.login.api.CaptchaRepository
import app.login.api.LoginService
import com.daltavia.core.common.api.ResponseBaseBean
import com.elradex.login.common.bean.LoginBean
import contract.CaptchaView
import lanbetra.AuthAction
import lanbetra.VerifyChannel
import login.api.LoginApi
import login.api2.LoginCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Signs in with a phone number and the captcha sent to it (/auth/v1/phone_auth), and resends the
 * captcha; the result goes to [listener] like every sign-in channel's, and to the page.
 */
class CaptchaLoginPresenter(
    private val view: CaptchaView,
    private val repository: LoginService = CaptchaRepository()
) {
    var listener: LoginCallback? = null
        private set

    fun attach(listener: LoginCallback) {
        this.listener = listener
    }

    fun sendCaptcha(phone: String, action: AuthAction) {
        view.showLoading(true)
        repository.requestVerifyCode(phone = phone, action = action.value) { success, error ->
            view.showLoading(false)
            if (success) {
                ToastUtils.showToast("验证码已发送")
                view.sendCaptchaFinish(phone, action)
            } else if (!error.isNullOrBlank()) {
                ToastUtils.showToast(error)
            }
        }
    }

    fun verifyCode(phone: String, code: String, action: AuthAction, authId: String, wxNickname: String?, wxAvatar: String?) {
        val params = HashMap<String, String>().apply {
            put("phone", phone.replace(" ", ""))
            put("captcha", code)
            put("action", action.value)
            if (action == AuthAction.AUTH_BIND) put("auth_id", authId)
            if (!wxNickname.isNullOrEmpty()) put("wx_nickname", wxNickname)
            if (!wxAvatar.isNullOrEmpty()) put("wx_avatar", wxAvatar)
            put("risk_security_num", GardenStore.pendingPlaymateId ?: "")
        }
        view.showLoading(true)
        HttpClientManager.create(LoginApi::class.java)
            .phoneAuth(params, GardenStore.pendingMemberId ?: "", GardenStore.pendingAvatar ?: "")
            .enqueue(object : Callback<ResponseBaseBean<LoginBean>> {
                override fun onResponse(call: Call<ResponseBaseBean<LoginBean>>, response: Response<ResponseBaseBean<LoginBean>>) {
                    view.showLoading(false)
                    val body = response.body()
                    if (response.isSuccessful && body != null && !body.isSuccess && !body.error.isNullOrBlank()) {
                        ToastUtils.showToast(body.error)
                    }
                    view.loginResult(body?.isSuccess == true)
                    listener?.onVerified(response.isSuccessful, body?.code, body?.data, VerifyChannel.CAPTCHA, action)
                }

                override fun onFailure(call: Call<ResponseBaseBean<LoginBean>>, t: Throwable) {
                    view.showLoading(false)
                    view.loginResult(false)
                    listener?.onVerified(false, null, null, VerifyChannel.CAPTCHA, action)
                }
            })
    }
}
