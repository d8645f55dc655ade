/*
 * Captcha entry screen for a tourist login or registration. newInstance stores the phone, action,
 * authId and optional wx nickname and avatar as arguments and attaches the callback to the
 * presenter. onCreate reads these arguments back. The view is built once: this focuses the code
 * field and starts a 60-second resend countdown. Typing updates mCode and the login button, and
 * the button passes everything to CaptchaLoginPresenter. The view callbacks restart the countdown,
 * toggle the loading view and react to the login result.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.env.ToastUtils
import app.kit.KeyboardUtils
import app.login.CaptchaLoginPresenter
import contract.CaptchaView
import app.login.countdown.CodeCountDownTimer
import app.navigation.DefaultNavigator
import app.util.isNullString
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaInputTouristBinding
import lanbetra.AuthAction
import com.daltavia.core.uikit.containers.BaseFragment
import task.TaskRunner
import network.NetworkHelper
import login.api2.LoginCallback

/**
 * 游客登录输验证码界面
 */
class TouristVerifyCaptchaFragment : BaseFragment(), CaptchaView {
    private val TAG = TouristVerifyCaptchaFragment::class.java.simpleName
    private var binding: LoginFragmentCaptchaInputTouristBinding? = null
    private var mWxAvatar: String? = null
    private var mWxNickname: String? = null
    private var mPhoneNumber = ""
    private var mAuthId = ""
    private var mAction = AuthAction.LOGIN
    /**
     * The presenter is created along with the fragment, so it already exists when newInstance
     * calls setListener on the new instance.
     */
    private var presenter = CaptchaLoginPresenter(this)

    /**
     * Called once a resend request completes; it starts a fresh 60-second countdown.
     */
    override fun sendCaptchaFinish(phoneNumber: String, action: AuthAction) {
        downTimer()
    }

    /**
     * 获取验证码倒计时
     */
    private fun downTimer() {
        // Does nothing before the view is inflated. Ticks every 1000 ms over 60000 ms, so the
        // label counts down from about 60s.
        binding?.run {
            CodeCountDownTimer(
                    null,
                    60000L,
                    1000L,
                    CountdownListener(this)
            ).start()
        }
    }

    /**
     * Latest trimmed captcha text; the text watcher keeps it current and requestLogin sends it.
     */
    private var mCode = ""

    override fun loginResult(success: Boolean) {
        // View changes are posted to the main thread. The isAdded check drops the update once the
        // fragment is detached, where requireActivity would throw.
        TaskRunner.runOnMain {
            if (!isAdded) return@runOnMain
            binding?.run {
                // On success the keyboard is hidden and the field cleared; on failure only the
                // code is cleared so it can be retyped.
                if (success) {
                    KeyboardUtils.hideKeyboardAndClearText(requireActivity(), etCode)
                } else {
                    etCode.setText("")
                }
            }
        }
    }

    /**
     * Both branches are null-safe on binding, so calls made before inflation do nothing.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AuthAction.of reads back the value that newInstance stored. The wx fields fall back to
        // empty strings when newInstance did not store them.
        mAction = AuthAction.of(arguments?.getString(PARAM_ACTION))
        mPhoneNumber = arguments?.getString(PARAM_PHONE) ?: ""
        mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME) ?: ""
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so listeners are attached and the first
        // countdown started only once; later calls return the same root.
        if (binding == null) {
            binding = LoginFragmentCaptchaInputTouristBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    private fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding?.etCode?.windowToken, 0)
    }

    private fun initListener() {
        binding?.run {
            // Navigates up, then hides the keyboard for the code field.
            ivBack.setOnClickListener {
                DefaultNavigator.navigateUp()
                hideKeyboard()
            }
            ivClear.setOnClickListener {
                etCode.setText("")
            }
            // Resends to the same phone with the same action; sendCaptchaFinish then restarts the
            // countdown.
            tvResend.setOnClickListener {
                presenter.sendCaptcha(mPhoneNumber, mAction)
            }
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only the ends of the input are trimmed. For example, " 1234 " becomes "1234",
                // shows the clear icon and enables login, while "123" keeps login disabled.
                override fun afterTextChanged(s: Editable?) {
                    val content = s.toString().trim()
                    mCode = content
                    ivClear.visibility = if (content.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    btnLogin.isEnabled = content.length == 4
                }
            })
            btnLogin.setOnClickListener {
                requestLogin()
            }
        }
    }

    private fun initView() {
        binding?.run {
            showSoftInputFromWindow(etCode)
            tvPhone.text = " $mPhoneNumber" // 号码前加一个空格
            // The first countdown starts as soon as the view is built, without waiting for
            // sendCaptchaFinish.
            downTimer()
        }
    }

    private fun requestLogin() {
        // With no network, a toast is shown and nothing is sent; otherwise the phone, code,
        // action, authId and wx fields go to the presenter.
        if (NetworkHelper.isNetworkAvailable(activity)) {
            presenter.verifyCode(mPhoneNumber, mCode, mAction, mAuthId, mWxNickname, mWxAvatar)
        } else {
            ToastUtils.show("请检查网络")
        }

    }

    override fun onResume() {
        super.onResume()
        // On every resume, the input method is asked to show the keyboard for the code field.
        showKeyboard()
    }

    private fun showKeyboard() {
        val im = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.showSoftInput(binding?.etCode, 0)
    }

    /**
     * 弹出输入法
     */
    fun showSoftInputFromWindow(editText: EditText?) {
        // The field is made focusable and focused, and the window's soft input mode is set to
        // always visible so the keyboard appears.
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    fun setListener(listener: LoginCallback?) {
        // A null listener leaves the presenter without a callback.
        if (listener != null) {
            presenter.attach(listener)
        }
    }

    companion object {
        /**
         * These argument keys are shared by newInstance and onCreate, so renaming one breaks the
         * read-back.
         */
        private const val PARAM_PHONE = "param_phone"
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_WX_NICKNAME = "wx_nickname"
        private const val PARAM_WX_AVATAR = "wx_avatar"

        /**
         * @param phone 手机号码
         * @param action 区分登录与注册
         */
        @JvmStatic
        fun newInstance(listener: LoginCallback?,
                        phone: String,
                        action: AuthAction,
                        authId: String,
                        wxNickname: String? = null,
                        wxAvatar: String? = null): TouristVerifyCaptchaFragment {
            val fragment = TouristVerifyCaptchaFragment()

            // 保存数据
            val args = Bundle()
            args.putString(PARAM_PHONE, phone)
            args.putString(PARAM_ACTION, action.value)
            args.putString(PARAM_AUTH_ID, authId)
            // The optional wx values are stored only when isNullString rejects them; otherwise
            // onCreate finds them missing and uses "".
            if (!wxNickname.isNullString()) {
                args.putString(PARAM_WX_NICKNAME, wxNickname)
            }
            if (!wxAvatar.isNullString()) {
                args.putString(PARAM_WX_AVATAR, wxAvatar)
            }
            fragment.arguments = args
            fragment.setListener(listener)

            return fragment
        }
    }
}
