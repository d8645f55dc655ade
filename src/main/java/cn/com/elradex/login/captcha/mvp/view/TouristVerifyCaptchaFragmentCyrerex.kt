/*
 * Shows a screen for entering the captcha sent to a phone number. It reads the phone, action, auth
 * id and optional WeChat nickname and avatar from its arguments, inflates the layout once and
 * starts a 60-second resend countdown. Confirm is enabled only for exactly four trimmed
 * characters; it checks the network and then passes every field to the presenter's verifyCode. The
 * presenter answers through the CaptchaView methods, and a finished resend restarts the countdown.
 * The presenter exists from construction, so newInstance can attach the login callback before any
 * lifecycle call.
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
import app.login.countdown.CodeCountDownTimer
import app.navigation.DefaultNavigator
import app.util.isNullString
import contract.CaptchaView
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaInputTouristCyrerexBinding
import lanbetra.AuthAction
import com.daltavia.core.uikit.containers.BaseFragment
import task.TaskRunner
import network.NetworkHelper
import login.api2.LoginCallback

class TouristVerifyCaptchaFragmentCyrerex : BaseFragment(), CaptchaView {

    private val TAG = TouristVerifyCaptchaFragmentCyrerex::class.java.simpleName
    private var binding: LoginFragmentCaptchaInputTouristCyrerexBinding? = null
    private var mPhoneNumber = ""
    private var mAuthId = ""
    private var mAction = AuthAction.LOGIN
    private var mWxNickname: String? = null
    private var mWxAvatar: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the string that newInstance stored from action.value.
        mAction = AuthAction.of(arguments?.getString(PARAM_ACTION))
        mPhoneNumber = arguments?.getString(PARAM_PHONE).orEmpty()
        mAuthId = arguments?.getString(PARAM_AUTH_ID).orEmpty()
        // orEmpty means these fields end up as empty strings when newInstance skipped a blank
        // nickname or avatar, so the presenter gets "" rather than null.
        mWxNickname = arguments?.getString(PARAM_WX_NICKNAME).orEmpty()
        mWxAvatar = arguments?.getString(PARAM_WX_AVATAR).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is never reset here, so inflation, the first countdown and listener setup happen
        // only on the first onCreateView; later calls return the same root.
        if (binding == null) {
            binding = LoginFragmentCaptchaInputTouristCyrerexBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        showKeyboard()
    }

    private fun initView() {
        binding?.let {
            // Focuses the code field and sets the window to keep the soft keyboard visible;
            // onResume then asks the input method to show it.
            showSoftInputFromWindow(it.etCode)
            it.tvPhone.text = " $mPhoneNumber"
            // The countdown starts as soon as the view is first built, so resend is disabled while
            // the first code is pending.
            downTimer()
        }
    }

    private fun initListener() {
        binding?.let { b ->
            b.btnBack.setOnClickListener {
                DefaultNavigator.navigateUp()
                hideKeyboard()
            }
            b.ivClear.setOnClickListener { b.etCode.setText("") }
            b.tvResend.setOnClickListener {
                presenter.sendCaptcha(mPhoneNumber, mAction)
            }
            b.etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    val code = editable.toString().trim()
                    // requestLogin sends this cached value, not the live field text.
                    mCode = code
                    b.ivClear.visibility = if (code.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    // For example, " 1234 " trims to "1234" and enables confirm, while "123" or
                    // "12345" disables it.
                    b.btnConfirm.isEnabled = code.length == 4
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            })
            b.btnConfirm.setOnClickListener {
                requestLogin()
            }
        }
    }

    private fun downTimer() {
        // Ticks every 1,000 ms for 60,000 ms, and each tick updates the resend button through the
        // listener.
        binding?.also { CodeCountDownTimer(null, 60_000L, 1_000L, CountdownListener(it)).start() }
    }

    /**
     * A nested, non-inner class, so the timer callback holds only the binding and not the
     * fragment.
     */
    private class CountdownListener(private val binding: LoginFragmentCaptchaInputTouristCyrerexBinding) :
        CodeCountDownTimer.Listener {
        override fun onSecondsLeft(seconds: Long) {
            // For example, at 42 seconds left the button reads "42s" and stays unclickable.
            binding.tvResend.text = "${seconds}s"
            binding.tvResend.isEnabled = false
        }

        /**
         * Re-enables resend and restores its label once the countdown runs out.
         */
        override fun onFinish() {
            binding.tvResend.text = "重新发送"
            binding.tvResend.isEnabled = true
        }
    }

    fun showSoftInputFromWindow(editText: EditText?) {
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private var mCode = ""
    /**
     * Built during construction with this fragment as its view, before any arguments or layout
     * exist.
     */
    private val presenter = CaptchaLoginPresenter(this)

    private fun requestLogin() {
        // When offline, a toast is shown and the presenter is not called.
        if (NetworkHelper.isNetworkAvailable(activity).not()) {
            ToastUtils.show("请检查网络")
            return
        }
        presenter.verifyCode(mPhoneNumber, mCode, mAction, mAuthId, mWxNickname, mWxAvatar)
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    override fun sendCaptchaFinish(phoneNumber: String, action: AuthAction) {
        // Restarts the countdown after the presenter reports a send; the phone and action
        // arguments are not used.
        downTimer()
    }

    /**
     * Needs an attached activity, because a null result cannot be cast to InputMethodManager.
     */
    private fun showKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding?.etCode, 0)
    }

    /**
     * requireContext throws if the fragment is detached, so this expects to run from a live click.
     */
    private fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding?.etCode?.windowToken, 0)
    }

    override fun loginResult(success: Boolean) {
        // Runs later, so isAdded stops it from touching a detached fragment. On failure, clearing
        // the text makes the watcher disable confirm and hide the clear icon.
        TaskRunner.postDelayed {
            if (!isAdded) return@postDelayed
            binding?.apply {
                if (!success) {
                    etCode.setText("")
                } else {
                    KeyboardUtils.hideKeyboardAndClearText(requireActivity(), binding?.etCode)
                }
            }
        }
    }

    fun setListener(listener: LoginCallback?) {
        // A null listener is ignored, leaving the presenter's attachment unchanged.
        if (listener != null) presenter.attach(listener)
    }

    companion object {
        private const val PARAM_PHONE = "param_phone"
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_WX_NICKNAME = "wx_nickname"
        private const val PARAM_WX_AVATAR = "wx_avatar"

        /**
         * Builds the fragment with its arguments. Nickname and avatar are stored only when
         * isNullString is false, and the listener is attached at once.
         */
        @JvmStatic
        fun newInstance(listener: LoginCallback?, phone: String, action: AuthAction, authId: String, wxNickname: String? = null, wxAvatar: String? = null) =
                TouristVerifyCaptchaFragmentCyrerex().apply {
                    arguments = Bundle().also { bundle ->
                        bundle.putString(PARAM_PHONE, phone)
                        bundle.putString(PARAM_ACTION, action.value)
                        bundle.putString(PARAM_AUTH_ID, authId)
                        if (!wxNickname.isNullString()) {
                            bundle.putString(PARAM_WX_NICKNAME, wxNickname)
                        }
                        if (!wxAvatar.isNullString()) {
                            bundle.putString(PARAM_WX_AVATAR, wxAvatar)
                        }
                    }
                    setListener(listener)
                }
    }
}
