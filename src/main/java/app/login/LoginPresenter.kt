/*
 * Handles the outcome of a login check and sends the user on to one of several flows. A success
 * code of 61044 or 61045 shows a prompt dialog. A "login" action saves the session, and a
 * "logouting" action first asks whether to cancel the account deletion. Any other action goes to
 * binding or registration. The presenter also requests verification codes. saveLogin stores the
 * session before the async resolve, then posts the login event and navigates from inside its
 * callback.
 */
package app.login

import androidx.fragment.app.DialogFragment
import app.env.ToastUtils
import app.eventbus.EventBus
import app.httpdns.DnsManager
import app.login.api.LoginService
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import lanbetra.AuthAction
import lanbetra.VerifyChannel
import login.api2.LoginCallback
import com.elradex.login.common.bean.LoginBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.component.hintDialog
import login.type.LoginType
import router.Router
import ui.LoginView
import user.event.LoginInfo

class LoginPresenter(
    private val view: LoginView,
    private val repository: LoginService
) {

    /**
     * Only set and read back through the accessors below, and never called inside this class.
     */
    private var loginListener: LoginCallback? = null

    fun getListener(): LoginCallback? = loginListener

    fun setListener(listener: LoginCallback) {
        loginListener = listener
    }

    /**
     * Uid, auth id and the Member record are written synchronously, so they are already stored
     * when the resolve callback posts the event.
     */
    private fun saveLogin(bean: LoginBean) {
        MemberSession.saveUid(bean.id)
        MemberSession.saveAuthId(bean.token)
        MemberSession.getStorage().saveMember(Member().apply {
            id = bean.id
            member_id = bean.member_id
            token = bean.token
            nickname = bean.nickname
        })
        // The login event and the move to home wait until DnsManager has refreshed the token of
        // the account whose user id saveUid just stored.
        DnsManager.resolveAsync {
            // A null id or token is posted as an empty string.
            EventBus.post(LoginInfo(bean.id ?: "", bean.token ?: "", LoginType.LOGIN.value))
            Router.navigate(
                "/home", "clear_stack" to true, "from_login" to true
            )
        }
    }

    /**
     * Nothing happens when success is false, or when it is true with a null bean and another code.
     * The code check runs first, so success=true with code=61044 shows the dialog even if a bean
     * is present.
     */
    fun handleLoginResult(success: Boolean, code: Int?, bean: LoginBean?, type: VerifyChannel) {
        if (success && listOf(61044, 61045).contains(code)) {
            // 61044  新用户提示（alert）
            // 61045  手机号登录提示（alert）
            view.showWechatLoginDialog(
                when (code) {
                    61044 -> "新用户注册需先使用微信登录"
                    61045 -> "该手机号已绑定微信，请使用微信登录"
                    else -> null
                }
            )
        } else if (success && bean != null) {
            // A null or unrecognised action falls to the else branch. For example, WECHAT calls
            // goBind and any other channel calls startRegister.
            when (bean.action) {
                "login" -> saveLogin(bean)
                "logouting" -> {
                    val fragment: DialogFragment = hintDialog {
                        title("您是否要撤销注销账号申请")
                        message(
                            "该账号正处于注销流程审批中，请您确认是否要撤销账号申请？点击\"是\"将登录账号并撤销您的注销申请"
                        )
                        ok("是", {
                            // Saying yes sends the same bean again. The session is saved only if
                            // this call succeeds, so a failure with a blank error shows nothing.
                            repository.login(bean, callback = { result, error ->
                                if (result) {
                                    ToastUtils.showToast("撤销成功")
                                    saveLogin(bean)
                                } else if (!result && !error.isNullOrBlank()) {
                                    ToastUtils.showToast(error)
                                }
                            })
                        })
                        no("否")
                    }
                    DefaultNavigator.showDialog(fragment)
                }

                else -> {
                    when (type) {
                        VerifyChannel.WECHAT -> view.goBind(bean)
                        else -> view.startRegister(bean)
                    }
                }
            }
        }
    }

    /**
     * Loading is switched off in the callback for both outcomes, before any toast. On success the
     * same phone and action are passed back to the view.
     */
    fun sendCaptcha(phone: String, action: AuthAction) {
        repository.requestVerifyCode(
            phone = phone,
            action = action.value,
            callback = { result, error ->
                view.setLoading(false)
                if (result) {
                    ToastUtils.showToast("验证码已发送")
                    view.sendCaptchaFinish(phone, action)
                } else if (!error.isNullOrBlank()) {
                    ToastUtils.showToast(error)
                }
            }
        )
    }

}
