/*
 * Opens the tourist captcha login route, passing the given title, only when no member is logged
 * in, and returns whether it navigated.
 */
package tourist.login

import router.Router
import app.session2.MemberSession

internal object TouristLoginHelper {
    val isNotLogin: Boolean
        get() = !MemberSession.isLoggedIn()

    /**
     * 账号验证
     */
    internal fun requestCaptchaLogin(loginTitle: String): Boolean =
        isNotLogin.takeIf { it }?.also {
            Router.build("/login/captcha/tourist").param("title_content", loginTitle).navigate()
        } ?: false
}
