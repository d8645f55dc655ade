/*
 * Runs the tourist phone-number page. tvNext checks the number and asks CaptchaLoginPresenter to
 * send a captcha. sendCaptchaFinish then opens the page from captchaPage with loginCallback, and
 * its verified result goes to LoginPresenter; the binding and registration steps come back through
 * goBind and startRegister. Subclasses override only captchaPage to swap the captcha page.
 */
package cn.com.elradex.login.api.mvp.view.tourist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.env.ToastUtils
import app.login.CaptchaLoginPresenter
import app.login.LoginPresenter
import app.login.api.CaptchaRepository
import app.navigation.DefaultNavigator
import cn.com.elradex.login.api.databinding.LoginFragmentPhoneTouristBinding
import cn.com.elradex.login.captcha.mvp.view.PhoneLoginFragmentCyrerex
import cn.com.elradex.login.captcha.mvp.view.TouristVerifyCaptchaFragment
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.login.register.ui.RegisterFragmentCyrerex
import com.elradex.login.common.bean.LoginBean
import contract.CaptchaView
import lanbetra.AuthAction
import lanbetra.VerifyChannel
import login.api2.LoginCallback
import task.TaskRunner
import ui.LoginView

/**
 * A tourist's sign-in (route /login/captcha/tourist): the phone number, then the captcha page; the
 * sign-in result goes to [LoginPresenter] (signed in and home, or registration, or binding).
 * [setTitleContent] is why the tourist is asked to sign in.
 */
open class TouristPhoneLoginFragment : BaseFragment(), CaptchaView, LoginView {
    private var binding: LoginFragmentPhoneTouristBinding? = null
    /**
     * Holds a title set before onCreateView so it can be applied when the view is built; null
     * means the default title.
     */
    private var titleContent: String? = null
    private val captchaPresenter = CaptchaLoginPresenter(this)
    private val loginPresenter = LoginPresenter(this, CaptchaRepository())

    private val loginCallback = object : LoginCallback {
        override fun onVerified(success: Boolean, code: Int?, data: LoginBean?, type: VerifyChannel, action: AuthAction) {
            // Unlike onFallback, this leaves the spinner alone and hands the result and its
            // channel straight to the presenter.
            TaskRunner.runOnMain { loginPresenter.handleLoginResult(success, code, data, type) }
        }

        override fun onFallback(isShow: Boolean, action: AuthAction, reason: String?) {
            TaskRunner.runOnMain { setLoading(false) }
        }
    }

    fun setTitleContent(title: String) {
        titleContent = title
        // Before the view exists, binding is null and only titleContent changes.
        binding?.tvTitle?.text = title
    }

    /** The captcha page for [phone]; its result goes to [listener]. */
    protected open fun captchaPage(listener: LoginCallback, phone: String, action: AuthAction): Fragment =
        TouristVerifyCaptchaFragment.newInstance(listener, phone, action, "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is reused rather than inflated again, while the title and listeners
        // are set again on each call.
        val b = binding ?: LoginFragmentPhoneTouristBinding.inflate(inflater, container, false).also { binding = it }
        b.tvTitle.text = titleContent ?: "登录后发现更多精彩"
        b.ivBack.setOnClickListener { DefaultNavigator.navigateUp() }
        b.tvNext.setOnClickListener {
            // Only spaces are stripped, and only length and first character are checked. "138 0013
            // 8000" becomes "13800138000", which is 11 characters starting with 1, so a captcha is
            // sent; "12345" shows the error toast.
            val phone = b.etPhone.text.toString().replace(" ", "")
            if (phone.length != 11 || !phone.startsWith("1")) ToastUtils.show("请输入正确的手机号")
            else captchaPresenter.sendCaptcha(phone, AuthAction.LOGIN)
        }
        return b.root
    }

    override fun showLoading(isShow: Boolean) {
        // The loading states of CaptchaView and LoginView share the one loadingView.
        setLoading(isShow)
    }

    override fun setLoading(loading: Boolean) {
        binding?.loadingView?.let { if (loading) it.show() else it.hide() }
    }

    override fun sendCaptchaFinish(phoneNumber: String, action: AuthAction) {
        // Going through captchaPage lets a subclass choose the page; whichever page opens reports
        // to loginCallback.
        DefaultNavigator.navigateTo(captchaPage(loginCallback, phoneNumber, action))
    }

    /** The captcha page reports the result; the sign-in itself goes on through [loginCallback]. */
    override fun loginResult(isOk: Boolean) {
        setLoading(false)
    }

    override fun showWechatLoginDialog(message: String?) {
        // This shows a toast in place of a dialog, with fixed text when message is null.
        ToastUtils.show(message ?: "请使用微信登录")
    }

    override fun goBind(bean: LoginBean) {
        // Opens the phone login page in AUTH_BIND mode with the WeChat nickname and avatar; a null
        // auth_id becomes empty.
        DefaultNavigator.navigateTo(PhoneLoginFragmentCyrerex.create(loginCallback, action = AuthAction.AUTH_BIND,
            authId = bean.auth_id.orEmpty(), wxNickname = bean.nickname, wxAvatar = bean.avatar))
    }

    override fun startRegister(bean: LoginBean) {
        // Registration gets the same three values, with auth_id empty when it is null.
        DefaultNavigator.navigateTo(RegisterFragmentCyrerex.create(bean.auth_id.orEmpty(), bean.nickname, bean.avatar))
    }
}
