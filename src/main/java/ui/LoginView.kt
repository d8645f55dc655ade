package ui

import com.elradex.login.common.bean.LoginBean
import lanbetra.AuthAction

/** The sign-in screen as LoginPresenter drives it. */
interface LoginView {
    fun setLoading(loading: Boolean)
    fun sendCaptchaFinish(phone: String, action: AuthAction)
    /** The server wants a WeChat sign-in first; [message] says why (null: no text). */
    fun showWechatLoginDialog(message: String?)
    /** A WeChat sign-in of a member with no phone yet: bind one. */
    fun goBind(bean: LoginBean)
    /** A new member: go on to registration. */
    fun startRegister(bean: LoginBean)
}
