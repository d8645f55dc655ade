package contract

import lanbetra.AuthAction

/** The captcha entry page, as the captcha sign-in presenter drives it. */
interface CaptchaView {
    fun showLoading(isShow: Boolean)

    /** A new captcha went out to [phoneNumber]. */
    fun sendCaptchaFinish(phoneNumber: String, action: AuthAction)

    /** The sign-in with the entered captcha was accepted ([isOk]) or not. */
    fun loginResult(isOk: Boolean)
}
