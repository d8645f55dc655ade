/*
 * Runs the SMS code entry screen. It reads the phone, action, auth id and optional WeChat profile
 * from its arguments, starts a 60-second resend countdown, and submits the code through
 * CaptchaLoginPresenter once the input widget reports a full code. The presenter answers through
 * the CaptchaView overrides: sendCaptchaFinish restarts the countdown, and loginResult either
 * clears the input or hides the keyboard. A WeChat login path forwards its results to the
 * presenter's listener. An insets listener adjusts the bottom container's margin and translation
 * so the resend button stays above the keyboard. newInstance builds the bundle that onCreate
 * reads.
 */
package cn.com.elradex.login.captcha.mvp.view

import app.analytics.LoginTracker
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import lanbetra.AuthAction
import lanbetra.VerifyChannel
import login.api2.LoginCallback
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaInputCyrerexBinding
import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.view.SecureCodeEditTextCyrerex
import com.daltavia.core.uikit.containers.BaseFragment
import contract.CaptchaView
import app.login.countdown.CodeCountDownTimer
import keyboard.KeyboardOffsetUtils
import app.kit.KeyboardUtils
import app.navigation.DefaultNavigator
import network.NetworkHelper
import prefs.PrefsHolder
import app.login.CaptchaLoginPresenter
import task.TaskRunner
import theme.R
import app.env.ToastUtils
import app.util.isNullString
import wechat.WeChatLogin

/**
 * Captcha input flow with IME-aware translation.
 */
class VerifyCaptchaFragmentCyrerex : BaseFragment(), CaptchaView {

    /**
     * The binding is not cleared anywhere in this class, so onCreateView reuses the same view tree
     * and listeners on later calls instead of inflating again.
     */
    private var binding: LoginFragmentCaptchaInputCyrerexBinding? = null
    private var phoneNumber: String = ""
    private var action: AuthAction = AuthAction.LOGIN
    private var authId: String = ""
    private var wxNickname: String? = null
    private var wxAvatar: String? = null
    /**
     * Created at construction with this fragment as its view, so setListener can attach a callback
     * from newInstance before any lifecycle method runs.
     */
    private val presenter = CaptchaLoginPresenter(this)
    /**
     * Holds the latest digits. onIncomplete stores the partial code, and the delayed onSuccess
     * block stores the full code that requestLogin sends.
     */
    private var code = ""
    /**
     * At most one live timer is kept, because downTimer cancels the old one before replacing it.
     */
    private var countDownTimer: CodeCountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(true)
        // Receives the string that newInstance stored from action.value. If the arguments are
        // missing, AuthAction.of gets null.
        action = AuthAction.of(arguments?.getString(PARAM_ACTION))
        phoneNumber = arguments?.getString(PARAM_PHONE) ?: ""
        authId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        // newInstance leaves out the WeChat keys when the values are null strings, so here they
        // become "" rather than null.
        wxNickname=arguments?.getString(PARAM_WX_NICKNAME) ?: ""
        wxAvatar=arguments?.getString(PARAM_WX_AVATAR) ?: ""
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Setup runs only on first inflation. initView starts the timer, and the insets listener
        // is installed once.
        if (binding == null) {
            binding = LoginFragmentCaptchaInputCyrerexBinding.inflate(inflater, container, false)
            initView()
            initListener()
            setupImeInsetHandling()
        }
        return binding?.root
    }

    private fun initListener() {
        binding?.bgCommon?.bgImageOne?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
        binding?.resendButton?.setOnClickListener {
            presenter.sendCaptcha(phoneNumber, action)
        }
        binding?.wechatLoginButton?.setOnClickListener {
            LoginTracker.trackLoginRegisterClick("login_page", "select_wechat_login")
            goWechatAuth()
        }
        binding?.clearPhoneButton?.setOnClickListener {
            // Sends an empty-bundle result to the parent fragment manager under this key before
            // navigating up, so the previous screen can react.
            parentFragmentManager.setFragmentResult("captcha_result_clear_phone", bundleOf())
            DefaultNavigator.navigateUp()
        }
        binding?.codeInput?.setOnInputListener(object : SecureCodeEditTextCyrerex.OnInputListener {
            override fun onIncomplete(code: String) {
                this@VerifyCaptchaFragmentCyrerex.code = code
            }

            override fun onSuccess(code: String) {
                // Waits 500 ms, then stores the full code and calls requestLogin.
                TaskRunner.postDelayed(500) {
                    this@VerifyCaptchaFragmentCyrerex.code = code
                    requestLogin()
                }
            }
        })
    }

    private fun initView() {
        // Shows the target phone. The button is made visible, and downTimer immediately puts it
        // into its disabled countdown state.
        binding?.tipText?.text = "验证码已发送至$phoneNumber"
        binding?.resendButton?.visibility = View.VISIBLE
        downTimer()
    }

    private fun goWechatAuth() {
        // Records wechat as the current login type before the WeChat flow starts.
        PrefsHolder.get().put("loging_type_current", "wechat")
        showLoading(true)
        WeChatLogin.doLogin(object : LoginCallback {
            override fun onFallback(success: Boolean, action: AuthAction, reason: String?) {
                // Each result goes through TaskRunner.post, hides the loading view and is
                // forwarded to presenter.listener. If no listener is attached, the result goes no
                // further.
                TaskRunner.post {
                    showLoading(false)
                    presenter.listener?.onFallback(success, action, reason)
                }
            }

            override fun onVerified(
                    success: Boolean,
                    code: Int?,
                    data: LoginBean?,
                    type: VerifyChannel,
                    action: AuthAction
            ) {
                TaskRunner.post {
                    showLoading(false)
                    presenter.listener?.onVerified(
                            success,
                            code,
                            data,
                            type,
                            action
                    )
                }
            }
        })
    }

    private fun downTimer() {
        // Cancelling first keeps a resend from leaving two timers writing to the same button.
        countDownTimer?.cancel()
        // Runs 60 000 ms in 1000 ms ticks. Each tick disables the button, greys its text and shows
        // the seconds left. onFinish re-enables it and applies the theme colour.
        countDownTimer = CodeCountDownTimer(
                binding?.resendButton,
                60_000,
                1000,
                object : CodeCountDownTimer.Listener {
                    override fun onSecondsLeft(seconds: Long) {
                        binding?.resendButton?.text = "重新获取（${seconds}S）"
                        binding?.resendButton?.isEnabled = false
                        binding?.resendButton?.setTextColor(android.graphics.Color.parseColor("#999999"))
                    }

                    override fun onFinish() {
                        binding?.resendButton?.text = "重新获取"
                        binding?.resendButton?.isEnabled = true
                        // The colour is applied only while a context exists, so a finish after
                        // detach just updates text and enabled state.
                        context?.let {
                            binding?.resendButton?.setTextColor(
                                    ContextCompat.getColor(
                                            it,
                                            R.color.captcha_resend_enabled
                                    )
                            )
                        }
                    }
                }
        ).apply { start() }
    }

    private fun requestLogin() {
        // When offline, it shows a toast and returns without calling the presenter. The entered
        // code stays in the field.
        if (!NetworkHelper.isNetworkAvailable(activity)) {
            ToastUtils.show("请检查网络")
            return
        }
        presenter.verifyCode(phoneNumber, code, action, authId, wxNickname,wxAvatar)
    }

    private fun setupImeInsetHandling() {
        val binding = binding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            // The keyboard height is the bottom ime inset, or 0 when the keyboard is hidden.
            val imeHeight = if (imeVisible) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                0
            }

            // 底部表单容器的下边距随键盘高度调整
            (binding.bottomContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val bottomMargin = KeyboardOffsetUtils.calculateBottomMargin(imeHeight)
                // layoutParams are reassigned only when the margin really changes, which avoids a
                // new layout request on every inset pass.
                if (params.bottomMargin != bottomMargin) {
                    params.bottomMargin = bottomMargin
                    binding.bottomContainer.layoutParams = params
                }
            }

            // Posted so the margin change has been laid out before positions are measured. The
            // isAdded check skips the work once the fragment is gone.
            binding.root.post {
                if (!isAdded) return@post
                if (!imeVisible || imeHeight <= 0) {
                    binding.bottomContainer.translationY = 0f
                } else {
                    ensureCaptchaVisible(imeHeight)
                }
            }
            // The insets are returned unchanged, so child views still receive them.
            insets
        }
        // Forces a first inset dispatch so the margin is set without waiting for a keyboard
        // change.
        ViewCompat.requestApplyInsets(binding.root)
    }

    private fun ensureCaptchaVisible(imeHeight: Int) {
        val binding = binding ?: return
        val rect = Rect()
        // getDrawingRect gives the button's own bounds, and offsetDescendantRectToMyCoords moves
        // them into root coordinates, so rect.bottom is the button's bottom inside root.
        binding.resendButton.getDrawingRect(rect)
        binding.root.offsetDescendantRectToMyCoords(binding.resendButton, rect)
        // Example: a root height of 2000 with an 800 px keyboard leaves 1200. That value, the
        // button bottom and a 24 dp gap go to calculateTranslation.
        val visibleHeight = binding.root.height - imeHeight
        binding.bottomContainer.translationY =
                KeyboardOffsetUtils.calculateTranslation(rect.bottom, visibleHeight, dp(24))
    }

    private fun dp(value: Int): Int {
        // Returns 0 when detached. Otherwise it truncates: 24 dp at density 2.75 gives 66 px.
        val metrics = context?.resources?.displayMetrics ?: return 0
        return (value * metrics.density).toInt()
    }

    override fun onDestroy() {
        // Cancelled in onDestroy, not on view destruction, which matches the binding outliving the
        // view.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun showLoading(isShow: Boolean) {
        // Showing sets the view visible and calls show(). Hiding only sets it to GONE.
        if (isShow) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    override fun sendCaptchaFinish(phoneNumber: String, action: AuthAction) {
        // The presenter calls this after a resend. It restarts the 60-second countdown and ignores
        // its parameters.
        downTimer()
    }

    fun setListener(listener: LoginCallback?) {
        // A null listener is ignored, so any listener already attached stays in place.
        if (listener != null) {
            presenter.attach(listener)
        }
    }

    override fun loginResult(isOk: Boolean) {
        // Posted and guarded by isAdded before touching views. On failure it clears the code for
        // another try. On success it hides the keyboard and clears the text.
        TaskRunner.post {
            if (!isAdded) return@post
            if (!isOk) {
                binding?.codeInput?.clearCode()
            } else {
                KeyboardUtils.hideKeyboardAndClearText(
                        requireActivity(),
                        binding?.codeInput?.getEditText()
                )
            }
        }
    }

    companion object {

        private const val PARAM_PHONE = "param_phone"
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_WX_NICKNAME = "wx_nickname"
        private const val PARAM_WX_AVATAR = "wx_avatar"

        @JvmStatic
        fun newInstance(
                loginListener: LoginCallback?,
                phone: String,
                action: AuthAction,
                authId: String,
                wxNickname: String?,
                wxAvatar: String?
        ): VerifyCaptchaFragmentCyrerex {
            // Phone, action value and auth id are always put in the bundle. The WeChat fields are
            // put only when isNullString is false.
            val fragment = VerifyCaptchaFragmentCyrerex()
            fragment.arguments = Bundle().apply {
                putString(PARAM_PHONE, phone)
                putString(PARAM_ACTION, action.value)
                putString(PARAM_AUTH_ID, authId)
                if(!wxNickname.isNullString()) putString(PARAM_WX_NICKNAME, wxNickname)
                if(!wxAvatar.isNullString()) putString(PARAM_WX_AVATAR, wxAvatar)
            }
            fragment.setListener(loginListener)
            return fragment
        }
    }
}
