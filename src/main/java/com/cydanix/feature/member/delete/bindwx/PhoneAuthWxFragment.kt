/*
 * Verifies the user with an SMS code, then binds or unbinds a WeChat login, choosing the server
 * call from mAction ("auth_bind" or "unbind"). mPhoneNumber, mAction and mAuthId are read when the
 * view is first built and by the click handlers. onCreateView inflates the binding once and fills
 * in the phone text. onResume wires the buttons and the code input each time the screen comes
 * back. A successful captcha request starts a 60-second countdown on the send button, and submit
 * encrypts the code with the member scope before sending the bind or unbind request.
 */
package com.cydanix.feature.member.delete.bindwx

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.login.countdown.CodeCountDownTimer
import account.auth.api.AuthService
import app.auth.HttpClientManager
import app.env.AppInfo
import app.env.ToastUtils
import kit.AppCrypto
import app.navigation.DefaultNavigator
import com.cydanix.feature.member.delete.databinding.FragmentChangeWxAccountBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import network.NetworkHelper
import router.Router
import httpcall.enqueueResult
import java.util.Arrays
import java.util.regex.Pattern

class PhoneAuthWxFragment : BaseFragment() {

    /**
     * Shown by initData only when the binding is first inflated, so a value set after that does
     * not reach the phone text; the click handlers read it each time and use "" when null.
     */
    var mPhoneNumber: String? = null
    /**
     * Only "auth_bind" and "unbind" lead to a request in bindOrUnbindWx; any other value passes
     * the empty-code check and then does nothing. sendCaptcha still posts whatever value is here.
     */
    var mAction = "auth_bind"
    var mAuthId = ""
    private var mBinding: FragmentChangeWxAccountBinding? = null
    /**
     * Remembered so initView can detach the previous watcher first. Without that, every onResume
     * would add one more watcher to the same input.
     */
    private var mCodeWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The binding outlives view re-creation, so inflation and initData happen only on the
        // first call.
        if (mBinding == null) {
            mBinding = FragmentChangeWxAccountBinding.inflate(inflater, container, false)
            initData()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun bindOrUnbindWx(phone: String, code: String) {
        // An empty code stops here, before any encryption or request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        if (mAction == "auth_bind") {
            val params: MutableMap<String, String> = HashMap()
            params["auth_id"] = mAuthId
            // Only the captcha is encrypted; auth_id and action go in the map as plain strings.
            val encryptCaptcha =
                AppCrypto.encrypt(code, AppCrypto.Scope.MEMBER)
            params["captcha"] = encryptCaptcha
            params["action"] = mAction // auth_bind 绑定接口

            val call = HttpClientManager.createService(AuthService::class.java).bindAfterLogin(params)
            call.enqueueResult(true) {
                onResponse { _, response ->
                    if (response.isSuccessful) {
                        val apiResponse = response.body()
                        // Success needs both an HTTP success status and a body code of 0.
                        // Otherwise the server's error text is shown, falling back to the default
                        // failure message.
                        if (apiResponse != null && apiResponse.code == 0) {
                            ToastUtils.showMessage("绑定成功")
                            // Navigation back happens only when AppInfo.isDebugMode() is true;
                            // otherwise the screen stays open after the success toast.
                            if (AppInfo.isDebugMode()) {
                                DefaultNavigator.navigateUp()
                            }
                        } else {
                            val message = apiResponse?.error ?: "绑定失败，请重试"
                            ToastUtils.showMessage(message)
                        }
                    } else {
                        ToastUtils.showMessage("绑定失败，请重试")
                    }
                }
                // A network failure shows the default failure text.
                onFailure { _, _ ->
                    ToastUtils.showMessage("绑定失败，请重试")
                }
            }
        } else if (mAction == "unbind") {
            val encryptCaptcha =
                AppCrypto.encrypt(code, AppCrypto.Scope.MEMBER)
            // Unlike binding, the unbind call takes the encrypted captcha and auth id as separate
            // arguments, not as a map.
            val call =
                HttpClientManager.createService(AuthService::class.java).unbindWechatAuth(encryptCaptcha, mAuthId)
            call.enqueueResult(true) {
                onResponse { _, response ->
                    if (response.isSuccessful) {
                        val apiResponse = response.body()
                        if (apiResponse != null && apiResponse.code == 0) {
                            ToastUtils.showMessage("解绑成功")
                            if (AppInfo.isDebugMode()) {
                                DefaultNavigator.navigateUp()
                            }
                        } else {
                            val message = response.body()?.error ?: "解绑失败，请重试"
                            ToastUtils.showMessage(message)
                        }
                    } else {
                        ToastUtils.showMessage("解绑失败，请重试")
                    }
                }
                onFailure { _, _ ->
                    ToastUtils.showMessage("解绑失败，请重试")
                }
            }
        }
    }

    private fun checkSubmitState() {
        // The submit button stays clickable whatever the length; only its alpha changes (1 with
        // text, 0.5 when empty), and bindOrUnbindWx rejects an empty code itself.
        val inputLength: Int = mBinding?.codeInput?.text.toString().length
        mBinding?.submitButton?.let {
            it.alpha = if (inputLength > 0) 1f else 0.5f
        }
    }

    internal fun downTimer() {
        mBinding?.let { binding ->
            @SuppressLint("SetTextI18n")
            val listener: CodeCountDownTimer.Listener = object : CodeCountDownTimer.Listener {
                override fun onSecondsLeft(seconds: Long) {
                    binding.sendCodeButton.text =
                        "重新获取（" + seconds + "s）"
                }

                override fun onFinish() {
                    binding.sendCodeButton.setTextColor(Color.parseColor("#008AFF"))
                    binding.sendCodeButton.isEnabled = true
                }
            }

            // A total of 60000 ms ticking every 1000 ms: each tick writes the remaining seconds,
            // for example "重新获取（59s）". onFinish re-enables the button and changes its text colour.
            CodeCountDownTimer(binding.sendCodeButton, 60000, 1000, listener).start()
            // The button is disabled right after the timer starts, so a second send cannot be made
            // during the countdown.
            binding.sendCodeButton.isEnabled = false
            binding.sendCodeButton.setTextColor(Color.parseColor("#0095FF"))
        }
    }

    private fun initData() {
        // With no number, the phone text keeps whatever the layout sets.
        if (mPhoneNumber.isNullOrEmpty()) {
            return
        }
        val phoneText: TextView? = mBinding?.phoneText
        phoneText?.text = mPhoneNumber
    }

    private fun initView() {
        mBinding?.let { binding ->

            binding.titleText.text = if (mAction == "unbind") "解绑微信" else "绑定微信"

            binding.backButton.setOnClickListener {
                DefaultNavigator.navigateUp()
            }

            binding.sendCodeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sendCaptcha(mPhoneNumber ?: "")
                }
            })

            binding.submitButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    bindOrUnbindWx(
                        mPhoneNumber ?: "",
                        binding.codeInput.text.toString()
                    )
                }
            })
            // Removing before adding keeps exactly one watcher from this fragment on the input
            // across repeated onResume calls.
            mCodeWatcher?.let { binding.codeInput.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    checkSubmitState()
                }
            }
            binding.codeInput.addTextChangedListener(watcher)
            mCodeWatcher = watcher
            // Sets the alpha for text already in the input, since the watcher fires only on later
            // edits.
            checkSubmitState()
        }
    }

    private fun sendCaptcha(mPhoneNumber: String) {
        // With no network, the user gets a toast and no request is made or countdown started.
        if (!NetworkHelper.isNetworkAvailable(context)) {
            ToastUtils.showToast("请检查网络是否可用")
            return
        }
        val params = HashMap<String, String>()
        params["action"] = mAction
        val call = HttpClientManager.createService(AuthService::class.java).sendCaptcha(params)

        // The countdown starts only on an HTTP success status; the body is not checked.
        call.enqueueResult(true) {
            onResponse { _, response ->
                if (response.isSuccessful) {
                    downTimer()
                } else {
                    ToastUtils.showToast("发送验证码失败，请重试")
                }
            }
            onFailure { _, _ ->
                ToastUtils.showToast("发送验证码失败，请重试")
            }
        }
    }

    /**
     * Returns the characters in ascending order, for example "3121" becomes "1123".
     */
    private fun stringSort(str: String): String {
        val c = str.toCharArray()
        Arrays.sort(c)
        return c.joinToString("")
    }

    /**
     * Spaces are removed before matching: "138 0013 8000" becomes "13800138000", 11 digits
     * starting with 1, so it matches. An empty string returns false.
     */
    private fun verifyPhoneNumber(phoneNumber: String): Boolean {
        val regex = "^1\\d{10}$" // Simple phone number validation pattern
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(phoneNumber.replace(" ", ""))
        return if (TextUtils.isEmpty(phoneNumber)) false else matcher.matches()
    }
}
