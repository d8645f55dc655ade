/*
 * Hosts the login guide screen and routes every sign-in channel into one LoginPresenter. Taps on
 * the one-key, phone and WeChat options first pass afterAgreement, then start the carrier login
 * through JVerifyLoginPresenter, open the phone login page, or call WeChatLogin. WeChatLogin and
 * each page opened from here get the shared loginCallback, while one-key results arrive through
 * the JVerifyLoginContract.View methods. goBind, startRegister, sendCaptchaFinish and
 * showWechatLoginDialog are the LoginView side the presenter is built with. binding exists only
 * between onCreateView and onDestroyView, so every later access goes through a null check.
 */
package cn.com.elradex.login.api.mvp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.LoginTracker
import app.env.ToastUtils
import app.login.LoginPresenter
import app.login.api.CaptchaRepository
import app.login.talnoro.JVerifyManager
import app.navigation.DefaultNavigator
import app.privacy.PrivacyManager
import h5.urls.H5Urls
import cn.com.elradex.login.api.databinding.LoginFragmentGuideCyrerexBinding
import cn.com.elradex.login.captcha.mvp.view.PhoneLoginFragmentCyrerex
import cn.com.elradex.login.captcha.mvp.view.VerifyCaptchaFragmentCyrerex
import cn.com.elradex.login.talnoro.JVerifyLoginContract
import cn.com.elradex.login.talnoro.JVerifyLoginPresenter
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.view.WechatLoginDialog
import lanbetra.AuthAction
import lanbetra.VerifyChannel
import login.api2.LoginCallback
import task.TaskRunner
import ui.LoginView
import wechat.WeChatLogin

/**
 * The login guide: one-key login with the carrier's number when the JiGuang pre-login got one,
 * else phone login; WeChat login; the agreement that must be checked first. Every sign-in result
 * goes to [LoginPresenter], which saves the account and opens home, or asks for binding/registration.
 * [newInstance] is the guide after a kick-out (audit, or an account that is being deleted).
 */
class LoginGuideFragmentCyrerex : BaseFragment(), LoginView, JVerifyLoginContract.View {

    companion object {
        private const val PARAM_IS_AUDIT = "is_audit"
        private const val PARAM_LOGOUT_DAYS = "logout_days"

        // The registration page, opened by name with the arguments it reads.
        private const val REGISTER_PAGE = "com.daltavia.feature.login.register.ui.RegisterFragmentCyrerex"

        /**
         * logoutDays is stored only when it is non-null, so onViewCreated can tell "no count"
         * apart by containsKey. For example, newInstance(false, 7) shows the deletion toast with
         * 7, while newInstance(false, null) shows no toast.
         */
        fun newInstance(isAudit: Boolean, logoutDays: Int?) = LoginGuideFragmentCyrerex().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_IS_AUDIT, isAudit)
                logoutDays?.let { putInt(PARAM_LOGOUT_DAYS, it) }
            }
        }
    }

    /**
     * A callback that runs after onDestroyView finds null here and leaves the UI alone.
     */
    private var binding: LoginFragmentGuideCyrerexBinding? = null
    private val presenter = LoginPresenter(this, CaptchaRepository())
    private val jVerifyPresenter = JVerifyLoginPresenter(this)

    /** Where every sign-in channel reports. */
    private val loginCallback = object : LoginCallback {
        override fun onVerified(success: Boolean, code: Int?, data: LoginBean?, type: VerifyChannel, action: AuthAction) {
            // The spinner is turned off whether or not success is true. type is passed on
            // unchanged, and action is not used.
            TaskRunner.runOnMainThread {
                setLoading(false)
                presenter.handleLoginResult(success, code, data, type)
            }
        }

        // A fallback carries no login result, so only the spinner is reset; isShow, action and
        // reason are ignored.
        override fun onFallback(isShow: Boolean, action: AuthAction, reason: String?) {
            TaskRunner.runOnMainThread { setLoading(false) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(true)
        // The presenter gets the same loginCallback that WeChatLogin and the pages opened here
        // report to.
        presenter.setListener(loginCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = LoginFragmentGuideCyrerexBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // One value is appended to both agreement URLs, so the two links carry the same
        // millisecond count, taken when this view was created.
        val now = System.currentTimeMillis()
        b.hrefTextView.setTemplate(
            "我已阅读并同意{}和{}",
            UiKitHrefTextView.HrefInfo("《用户服务协议》", H5Urls.userAgreementUrl + now),
            UiKitHrefTextView.HrefInfo("《用户隐私政策》", H5Urls.privacyPolicyUrl + now),
        )
        showLoginOptions()
        b.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                PrivacyManager.sendPrivacyEvent()
                LoginTracker.trackLoginRegisterClick("login_page", "check_privacy_agreemt")
            }
        }
        b.stateTextView3.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("login_page", "one_key_login")
            // The spinner is shown first, then the carrier login runs with an empty authId;
            // loginResult and jVerifyLoginFail below both hide the spinner again.
            afterAgreement {
                setLoading(true)
                jVerifyPresenter.login(AuthAction.LOGIN, "")
            }
        }
        // One listener serves both phone-login entries, and showLoginOptions makes exactly one of
        // stateTextView1 and stateTextView2 visible.
        val phoneLogin = View.OnClickListener {
            LoginTracker.trackLoginRegisterClick("login_page", "select_phone_login")
            afterAgreement { openPhoneLogin(AuthAction.LOGIN, "") }
        }
        b.stateTextView1.setOnClickListener(phoneLogin)
        b.stateTextView2.setOnClickListener(phoneLogin)
        b.stateLinearLayout.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
            afterAgreement { wechatLogin() }
        }
        val args = arguments
        // The audit flag wins: when it is true, the logout-days toast is skipped even if a count
        // was passed.
        if (args?.getBoolean(PARAM_IS_AUDIT) == true) {
            ToastUtils.show("账号正在审核中，请稍后再登录")
        } else if (args != null && args.containsKey(PARAM_LOGOUT_DAYS)) {
            ToastUtils.show("账号注销申请已提交，${args.getInt(PARAM_LOGOUT_DAYS)}天内登录可撤销注销")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** One-key login shows only with a masked number from the pre-login; phone login stands in for it otherwise. */
    private fun showLoginOptions() {
        val b = binding ?: return
        // number is null when there is no pre-login result, and textView1 then shows an empty
        // string.
        val number = JVerifyManager.verifyResult?.securityNum
        val oneKey = JVerifyManager.isLoginAvailable()
        b.textView1.text = number.orEmpty()
        // Visibility follows isLoginAvailable alone, not whether a number was found. When
        // available, textView1, stateTextView3 and stateTextView2 show and stateTextView1 is gone;
        // when not, the reverse.
        val oneKeyVisibility = if (oneKey) View.VISIBLE else View.GONE
        b.textView1.visibility = oneKeyVisibility
        b.stateTextView3.visibility = oneKeyVisibility
        b.stateTextView2.visibility = oneKeyVisibility
        b.stateTextView1.visibility = if (oneKey) View.GONE else View.VISIBLE
    }

    private fun afterAgreement(action: () -> Unit) {
        // With no view, the check reads as unchecked, so the action is skipped and the agreement
        // toast is shown.
        if (binding?.checkBox?.isChecked == true) action() else ToastUtils.show("请先阅读并同意用户服务协议和用户隐私政策")
    }

    private fun wechatLogin() {
        setLoading(true)
        WeChatLogin.doLogin(loginCallback)
    }

    private fun openPage(className: String, args: Bundle) {
        // The page is built by class name through the FragmentFactory, and its arguments are set
        // before navigating so it can read them.
        val page: Fragment = parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, className)
        page.arguments = args
        DefaultNavigator.navigateTo(page)
    }

    /**
     * bean is null for a plain login, so no WeChat nickname or avatar is passed; goBind supplies a
     * bean to carry them over.
     */
    private fun openPhoneLogin(action: AuthAction, authId: String, bean: LoginBean? = null) = DefaultNavigator.navigateTo(
        PhoneLoginFragmentCyrerex.create(loginCallback, action = action, authId = authId, wxNickname = bean?.nickname, wxAvatar = bean?.avatar)
    )

    override fun setLoading(loading: Boolean) {
        binding?.loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The captcha page gets the same loginCallback, so its result is handled like any other
     * channel's.
     */
    override fun sendCaptchaFinish(phone: String, action: AuthAction) = DefaultNavigator.navigateTo(
        VerifyCaptchaFragmentCyrerex.newInstance(loginCallback, phone, action, "", null, null)
    )

    override fun showWechatLoginDialog(message: String?) {
        DefaultNavigator.showDialog(WechatLoginDialog().apply {
            setDesc(message)
            // Retrying from the dialog runs wechatLogin again, which shows the spinner.
            bindListener { wechatLogin() }
        })
    }

    override fun goBind(bean: LoginBean) = openPhoneLogin(AuthAction.AUTH_BIND, bean.auth_id.orEmpty(), bean)

    /**
     * auth_id is always put (empty when it is null); wx_nickname and wx_avatar are put only when
     * present.
     */
    override fun startRegister(bean: LoginBean) = openPage(REGISTER_PAGE, Bundle().apply {
        putString("auth_id", bean.auth_id.orEmpty())
        bean.nickname?.let { putString("wx_nickname", it) }
        bean.avatar?.let { putString("wx_avatar", it) }
    })

    override fun jVerifyLoginFail() {
        setLoading(false)
        ToastUtils.show("一键登录失败，请使用其他方式登录")
        // After the toast, the user lands on the phone login page with a plain LOGIN action and an
        // empty authId.
        openPhoneLogin(AuthAction.LOGIN, "")
    }

    override fun loginResult(success: Boolean, code: Int?, data: LoginBean?) {
        setLoading(false)
        // One-key results are tagged with the TALNORO channel before the presenter routes them.
        presenter.handleLoginResult(success, code, data, VerifyChannel.TALNORO)
    }
}
