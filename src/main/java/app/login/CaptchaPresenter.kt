package app.login

import app.env.ToastUtils
import app.login.api.LoginService
import captcha.CaptchaView
import lanbetra.AuthAction
import login.api2.LoginCallback

/** Sends the sign-in captcha for a [CaptchaView]; [verifyListener] is where the sign-in that follows reports. */
class CaptchaPresenter(private val view: CaptchaView, private val repository: LoginService) {
    var verifyListener: LoginCallback? = null

    fun sendCaptcha(phone: String, action: AuthAction) {
        view.setLoading(true)
        repository.requestVerifyCode(phone = phone, action = action.value) { success, error ->
            view.setLoading(false)
            if (success) {
                ToastUtils.showToast("验证码已发送")
                view.sendCaptchaFinish(phone, action)
            } else if (!error.isNullOrBlank()) {
                ToastUtils.showToast(error)
            }
        }
    }
}
