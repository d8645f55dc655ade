package captcha

import lanbetra.AuthAction

/** A page that asks for a sign-in captcha, as CaptchaPresenter drives it. */
interface CaptchaView {
    fun setLoading(isLoading: Boolean)

    /** The captcha went out to [phoneNumber]: go on to entering it. */
    fun sendCaptchaFinish(phoneNumber: String, action: AuthAction)
}
