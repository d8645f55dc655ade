package cn.com.elradex.login.api.mvp.view.tourist

import androidx.fragment.app.Fragment
import cn.com.elradex.login.captcha.mvp.view.TouristVerifyCaptchaFragmentCyrerex
import lanbetra.AuthAction
import login.api2.LoginCallback

/** The tourist's sign-in in this app's style: its captcha page is [TouristVerifyCaptchaFragmentCyrerex]. */
class TouristPhoneLoginFragmentCyrerex : TouristPhoneLoginFragment() {
    override fun captchaPage(listener: LoginCallback, phone: String, action: AuthAction): Fragment =
        TouristVerifyCaptchaFragmentCyrerex.newInstance(listener, phone, action, "")
}
