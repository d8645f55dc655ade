/*
 * A function on NavOptionsBuilder: invoking it targets a login-guide fragment built from the
 * KickOutPolicy's audit flag and logout days, clears the stack and keeps the fragment off the back
 * stack.
 */
package daol

import app.navigation.NavOptionsBuilder
import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentCyrerex
import user.event.KickOutPolicy

/**
 * 跳转到登录引导界面
 */
class LoginGuideNavigator(private val policy: KickOutPolicy) : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.run {
            setFragment(
                LoginGuideFragmentCyrerex.newInstance(
                    policy.isAudit,
                    policy.logoutDays
                )
            )
            setClearStack(true)
            setAddToBackStack(false)
        }
    }

}
