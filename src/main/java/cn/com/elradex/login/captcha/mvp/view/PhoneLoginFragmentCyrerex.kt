/*
 * Shows the phone-number entry screen used to log in or to bind a phone, and after the presenter
 * reports back it moves on to the code-verification screen. `create` builds the fragment, stores
 * the action, auth id and optional WeChat profile in the arguments, and passes the login callback
 * to the `CaptchaPresenter`. `onCreate` reads those values back, and `onCreateView` inflates and
 * wires the layout once. The phone field is re-spaced as the user types, and each edit re-checks
 * the number to enable the next button. Both "next" and WeChat login first pass the
 * privacy-agreement gate in `afterPrivacy`. When the keyboard opens or closes, the code
 * container's margin and offset are adjusted.
 */
package cn.com.elradex.login.captcha.mvp.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import keyboard.KeyboardOffsetUtils
import app.analytics.LoginTracker
import app.env.AppInfo
import app.env.ToastUtils
import app.login.CaptchaPresenter
import app.login.api.CaptchaRepository
import app.navigation.DefaultNavigator
import app.privacy.PrivacyManager
import app.util.isNullString
import captcha.CaptchaView
import cn.com.elradex.login.captcha.databinding.LoginFragmentCaptchaCyrerexBinding
import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.privacy.PrivacyGrantRequestDialog
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.kotlin_ext.onSingleClick
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import lanbetra.AuthAction
import lanbetra.VerifyChannel
import cyvanex.ConfigManager
import task.TaskRunner
import network.NetworkHelper
import prefs.PrefsHolder
import router.Router
import phone.PhoneFormat
import java.util.regex.Pattern
import h5.urls.H5Urls
import login.api2.LoginCallback
import wechat.WeChatLogin

class PhoneLoginFragmentCyrerex : BaseFragment(), CaptchaView {

    private var binding: LoginFragmentCaptchaCyrerexBinding? = null
    /**
     * Module configuration read in `onCreate`; only its account-agreement flag is consulted, to
     * choose the two- or three-term agreement text.
     */
    private var appConfig: AppConfiguration? = null

    companion object {
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_WX_NICKNAME = "wx_nickname"
        private const val PARAM_WX_AVATAR = "wx_avatar"
        const val RESULT_CLEAR_PHONE = "captcha_result_clear_phone"

        /**
         * The listener goes to the presenter, which exists from field initialisation, so it is set
         * before the fragment is attached. The WeChat nickname and avatar are stored only when
         * `isNullString` rejects them; when absent, `onCreate` reads them back as empty strings.
         */
        fun create(
            verifyListener: LoginCallback,
            isOther: Boolean = false,
            action: AuthAction,
            authId: String,
            wxNickname: String? = null,
            wxAvatar: String? = null
        ): PhoneLoginFragmentCyrerex {
            return PhoneLoginFragmentCyrerex().apply {
                setListener(verifyListener)
                arguments = Bundle().apply {
                    putBoolean("other", isOther)
                    putString(PARAM_ACTION, action.value)
                    putString(PARAM_AUTH_ID, authId)
                    if (!wxNickname.isNullString()) {
                        putString(PARAM_WX_NICKNAME, wxNickname)
                    }
                    if (!wxAvatar.isNullString()) {
                        putString(PARAM_WX_AVATAR, wxAvatar)
                    }
                }
            }
        }
    }

    private val tagName = PhoneLoginFragmentCyrerex::class.java.simpleName

    private var pageTitle: String = "page_phone_number_input"
    private var action: AuthAction = AuthAction.LOGIN
    private var authId: String = ""
    private var wxNickname: String = ""
    private var wxAvatar: String = ""


    /**
     * The presenter calls back into this fragment through `CaptchaView` (`setLoading`,
     * `sendCaptchaFinish`) and holds the `verifyListener` that later screens receive.
     */
    private val presenter = CaptchaPresenter(this, CaptchaRepository())

    /**
     * A linked set keeps insertion order, so each `{}` placeholder in the agreement template is
     * filled in that order; the same set also feeds the privacy dialog.
     */
    private val appTerms = linkedSetOf(
        UiKitHrefTextView.HrefInfo(
            "《用户服务协议》",
            H5Urls.userAgreementUrl
        ),
        UiKitHrefTextView.HrefInfo("《用户隐私政策》", H5Urls.privacyPolicyUrl),
    )

    /**
     * Set while the grant dialog is open and cleared in its callback, so repeated taps on next or
     * WeChat do not stack several dialogs.
     */
    private var isShowingGrantRequestDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.bindPage(this, "phone_login_page")
        setImmersive(true)

        // A missing argument goes to `AuthAction.of` as null, and every missing string becomes "".
        action = AuthAction.of(arguments?.getString(PARAM_ACTION))
        authId = arguments?.getString(PARAM_AUTH_ID).orEmpty()
        wxNickname = arguments?.getString(PARAM_WX_NICKNAME).orEmpty()
        wxAvatar = arguments?.getString(PARAM_WX_AVATAR).orEmpty()


        appConfig = ConfigManager.getModuleConfigLive().get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding outlives the view, so setup and view listeners run only on the first inflate.
        // The result listener is bound to the view lifecycle, so each inflate registers it again.
        if (binding == null) {
            binding = LoginFragmentCaptchaCyrerexBinding.inflate(inflater, container, false)
            initView()
            initListener()
            initData()
            setupImeInsetHandling()
        }
        // A fragment that shares this fragment manager can post `RESULT_CLEAR_PHONE` to empty the
        // phone field.
        parentFragmentManager.setFragmentResultListener(
            RESULT_CLEAR_PHONE,
            viewLifecycleOwner
        ) { _, _ ->
            binding?.phoneInput?.setText("")
        }
        return binding?.root
    }

    private fun initData() {
        binding?.hrefAgreementText?.setOnHrefClickListener { href ->
            Router.build("/webview")
                .withString("url", href.url).go()
        }
        // Only `AUTH_BIND` gets the bind layout; any other action, including the default `LOGIN`,
        // gets the login layout with agreements.
        when (action) {
            AuthAction.AUTH_BIND -> applyBindStyle()
            else -> applyLoginStyle()
        }
    }

    private fun setupImeInsetHandling() {
        val binding = binding ?: return
        // Runs on every insets dispatch: it sizes the container margin from the keyboard height
        // and then, once layout has settled, shifts the container so the phone row stays above the
        // keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight = if (isImeVisible) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                0
            }
            // If the container's layout params are not margin params, the margin step is skipped
            // and only the translation below applies.
            val params = binding.captchaContainer.layoutParams as? ViewGroup.MarginLayoutParams
            val targetMargin = KeyboardOffsetUtils.calculateBottomMargin(imeHeight)
            params?.let {
                // Layout params are reassigned only when the margin really changes, which limits
                // relayouts caused by this listener.
                if (it.bottomMargin != targetMargin) {
                    it.bottomMargin = targetMargin
                    binding.captchaContainer.layoutParams = it
                }
            }
            // Posted so the offsets are measured after the new margin has been laid out; by then
            // the fragment may be detached, hence the `isAdded` check.
            binding.root.post {
                if (isAdded.not()) return@post
                if (isImeVisible && imeHeight > 0) {
                    ensurePhoneInputVisible(imeHeight)
                } else {
                    // With the keyboard hidden, the earlier shift is undone.
                    binding.captchaContainer.translationY = 0f
                }
            }
            // The insets are returned as received, so the dispatch goes on unchanged.
            insets
        }
        // Asks for an insets pass right away, so the margin is set before the first keyboard
        // change.
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Converts the phone row's bounds into root coordinates and compares its bottom with the part
     * of the root above the keyboard. For example, a root 2000 px high with an 800 px keyboard
     * gives a visible bottom of 1200. `KeyboardOffsetUtils` turns these values, plus a 24 dp gap,
     * into the container's translation.
     */
    private fun ensurePhoneInputVisible(imeHeight: Int) {
        val binding = binding ?: return
        val rect = Rect()
        binding.phoneLayout.getDrawingRect(rect)
        binding.root.offsetDescendantRectToMyCoords(binding.phoneLayout, rect)
        val visibleRegionBottom = binding.root.height - imeHeight
        val targetTranslation = KeyboardOffsetUtils.calculateTranslation(
            rect.bottom,
            visibleRegionBottom,
            dp(24)
        )
        binding.captchaContainer.translationY = targetTranslation
    }

    /**
     * Density-scaled pixels, truncated; with density 3, `dp(24)` is 72. It returns 0 when the
     * fragment has no context.
     */
    private fun dp(value: Int): Int {
        val density = context?.resources?.displayMetrics?.density ?: return 0
        return (value * density).toInt()
    }

    /**
     * The bind flow hides the bottom area holding the agreement and WeChat controls and shows the
     * hint text instead.
     */
    private fun applyBindStyle() {
        pageTitle = "page_binding_phone_number_input"
        binding?.bottomLayout?.visibility = View.GONE
        binding?.hintText?.visibility = View.VISIBLE
    }

    private fun applyLoginStyle() {
        pageTitle = "page_phone_number_input"
        binding?.hintText?.visibility = View.GONE
        binding?.bottomLayout?.visibility = View.VISIBLE
        // When the config allows it, a third term is added to the set and the three-placeholder
        // template is used; otherwise the two existing terms fill the two-placeholder template.
        if (appConfig?.is_show_account_agreement() == true) {
            appTerms.add(
                UiKitHrefTextView.HrefInfo(
                    "《授权协议》",
                    H5Urls.authAgreementUrl
                )
            )
            binding?.hrefAgreementText?.setTemplate(
                "我已阅读并同意{}、{}和{}",
                *appTerms.toTypedArray()
            )
        } else {
            binding?.hrefAgreementText?.setTemplate("我已阅读并同意{}和{}", *appTerms.toTypedArray())
        }
    }

    private fun initView() {
        // Focuses the phone field and sets the window's soft-input mode so the keyboard is shown
        // with this screen.
        showSoftInputFromWindow(binding?.phoneInput)
        // Runs once before any typing, so the next button starts disabled and dimmed for an empty
        // field.
        checkState()
        formatPhoneInput(binding?.phoneInput, binding?.clearImage)

        binding?.captchaInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Each change to the code field re-runs the phone-number check that drives the next
            // button.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                checkState()
            }
        })
    }

    private fun initListener() {
        binding?.bgCommonBinding?.bgImageOne?.onSingleClick {
            DefaultNavigator.navigateUp()
        }

        // Clearing the field triggers the phone watcher, which hides this icon and disables next
        // again.
        binding?.clearImage?.setOnClickListener {
            binding?.phoneInput?.setText("")
        }

        binding?.sendCodeText?.setOnClickListener {
            LoginTracker
                .trackLoginRegisterClick("input_phone_number", "next_step")
            // The code is requested at once only when the agreement box is ticked; otherwise the
            // grant dialog decides.
            afterPrivacy {
                goNext()
            }
        }

        binding?.captchaImage?.setOnClickListener {
            binding?.captchaInput?.setText("")
        }

        // Only a change to checked sends the privacy event and the tracking click; unchecking does
        // nothing here.
        binding?.agreementCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                PrivacyManager.sendPrivacyEvent()
                LoginTracker
                    .trackLoginRegisterClick(
                        "input_phone_number",
                        "check_privacy_agreemt"
                    )
            }
        }

        // 微信登录
        binding?.closeImage?.setOnClickListener {
            LoginTracker
                .trackLoginRegisterClick("login_page", "select_wechat_login")
            afterPrivacy {
                goWechatAuth()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so the keyboard comes back when the user returns to this screen.
        showKeyboard()
    }

    private fun showGrantRequestDialog(onGranted: () -> Unit) {
        if (isShowingGrantRequestDialog) return
        isShowingGrantRequestDialog = true

        // The callback clears the guard flag on any answer. Only agreement ticks the box, which
        // also fires its checked listener, and then runs the pending action.
        val context = requireContext()
        val callback: (Boolean) -> Unit = { isAgree ->
            isShowingGrantRequestDialog = false
            if (isAgree) {
                binding?.agreementCheckBox?.isChecked = true
                onGranted.invoke()
            }
        }

        val dialog = PrivacyGrantRequestDialog.newDialog(
            appTerms,
            "input_phone_number",
            callback
        )
        DefaultNavigator.getNavigator(context)
            .showDialog(dialog, childFragmentManager)
    }

    private fun afterPrivacy(onAllowed: () -> Unit) {
        // A null binding counts as unchecked, which routes to the dialog.
        val isChecked = binding?.agreementCheckBox?.isChecked ?: false
        if (isChecked) {
            onAllowed.invoke()
        } else {
            showGrantRequestDialog(onAllowed)
        }
    }

    /**
     * Receives the number with spaces removed. Only 11 digits can enable `titleText`, and only
     * when its text has no "S" and the number passes `verifyPhoneNumber`. A failed pattern check
     * shows the "手机号错误" toast on each such edit.
     */
    private fun apiPostCaptcha(number: String) {
        when (number.length) {
            11 -> {
                if (binding?.titleText?.text?.contains("S") == true) {
                    binding?.titleText?.isEnabled = false
                } else if (!verifyPhoneNumber(number)) {
                    ToastUtils.show("手机号错误")
                    binding?.titleText?.isEnabled = false
                } else {
                    binding?.titleText?.isEnabled = true
                }
            }
            else -> {
                binding?.titleText?.isEnabled = false
            }
        }
    }

    /**
     * Presenter callback after the code request: it opens the verify screen with the same
     * listener, action, auth id and WeChat profile.
     */
    override fun sendCaptchaFinish(phoneNumber: String, action: AuthAction) {
        DefaultNavigator.navigate(
            VerifyCaptchaFragmentCyrerex.newInstance(
                presenter.verifyListener,
                phoneNumber,
                action,
                authId,
                wxNickname,
                wxAvatar,
            )
        )
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingView?.visibility = View.VISIBLE
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.visibility = View.GONE
        }
    }

    /**
     * Spaces are removed before matching, so "138 1234 5678" becomes "13812345678". That matches:
     * a leading 1 and ten more digits.
     */
    private fun verifyPhoneNumber(phoneNumber: String): Boolean {
        val regex = "^1\\d{10}$"
        val pattern = Pattern.compile(regex)
        val matcher =
            pattern.matcher(phoneNumber.replace(" ", ""))
        return if (phoneNumber.isEmpty()) false else matcher.matches()
    }

    private fun checkState() {
        val number = binding?.phoneInput?.text?.toString() ?: ""
        // The raw field text must be 13 characters: 11 digits plus the two separator spaces the
        // watcher inserts. A well-formed but unspaced number therefore keeps the button disabled.
        val isNumberValid = number.length == 13 && verifyPhoneNumber(number)
        binding?.sendCodeText?.isEnabled = isNumberValid
        binding?.sendCodeText?.alpha = if (isNumberValid) 1f else 0.3f
    }

    private fun showSoftInputFromWindow(editText: EditText?) {
        editText?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun formatPhoneInput(text: EditText?, imageView: ImageView?) {
        text?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Calling `setText` below re-enters this method; on that pass the rebuilt text
                // equals the input, so the comparison stops the recursion.
                s ?: return

                // Rebuild the number with separating spaces and keep the cursor in place
                if (s.isNotEmpty()) {
                    val sb = StringBuilder()
                    for (i in s.indices) {
                        // Keeps a space only at the two positions `PhoneFormat` reserves, so
                        // spaces the user types or leaves elsewhere are dropped.
                        if (i != PhoneFormat.firstSpaceIndex() && i != PhoneFormat.secondSpaceIndex() && s[i] == ' ') {
                            continue
                        } else {
                            sb.append(s[i])
                            // When the built text reaches a split length and its last character is
                            // a digit, a space goes in before that digit, which pushes the digit
                            // past the separator.
                            if ((sb.length == PhoneFormat.firstSplitLength() || sb.length == PhoneFormat.secondSplitLength()) && sb[sb.length - 1] != ' ') {
                                sb.insert(sb.length - 1, ' ')
                            }
                        }
                    }
                    if (sb.toString() != s.toString()) {
                        // The cursor starts one past the edit start. An insertion that lands on a
                        // new space moves it one further, past the space. Any single-character
                        // deletion puts it back at `start`.
                        var index = start + 1
                        if (sb.getOrNull(start) == ' ') {
                            index = if (before == 0) {
                                index + 1
                            } else {
                                index - 1
                            }
                        } else {
                            if (before == 1) {
                                index--
                            }
                        }
                        text?.setText(sb.toString())
                        // If the computed index falls outside the rebuilt text, `setSelection`
                        // throws; the exception is swallowed and the cursor stays where `setText`
                        // left it.
                        try {
                            text?.setSelection(index)
                        } catch (e: Exception) {

                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Every edit shows or hides the clear icon, refreshes `titleText` and re-checks
                // the next button.
                imageView?.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                val number = s.toString().replace(" ", "")
                apiPostCaptcha(number)
                checkState()
            }
        })
    }

    private fun goNext() {
        // `titleText` is disabled before the empty-field check, so it stays disabled even when
        // nothing is sent.
        binding?.titleText?.isEnabled = false

        val number = binding?.phoneInput?.text.toString()
        if (TextUtils.isEmpty(number)) {
            return
        }

        // The proxy and network checks only warn; the code request below goes out either way.
        if (isWifiProxy(context)) {
            ToastUtils.show("您已链接代理，可能造成APP无法使用")
        }

        if (!NetworkHelper.isNetworkAvailable(context)) {
            ToastUtils.show("请检查网络是否可用")
        }

        // The formatted text, spaces included, goes to the presenter; only leading and trailing
        // whitespace is trimmed.
        presenter.sendCaptcha(number.trim(), action)
    }

    private fun goWechatAuth() {
        // Records WeChat as the current login type in preferences before the login starts.
        PrefsHolder.getPrefs()
            .putString("loging_type_current", "wechat")
        setLoading(true)

        WeChatLogin.doLogin(object : LoginCallback {
            override fun onVerified(
                success: Boolean,
                code: Int?,
                data: LoginBean?,
                type: VerifyChannel,
                action: AuthAction
            ) {
                // Both callbacks go to the main thread before hiding the loading view and handing
                // the result to the presenter's listener.
                TaskRunner.runOnMainThread {
                    setLoading(false)
                    presenter.verifyListener?.onVerified(success, code, data, type, action)
                }
            }

            override fun onFallback(success: Boolean, action: AuthAction, reason: String?) {
                TaskRunner.runOnMainThread {
                    setLoading(false)
                    presenter.verifyListener?.onFallback(success, action, reason)
                }
            }
        })
    }


    /**
     * Reads the JVM proxy system properties and treats a proxy as present when a host is set and a
     * port is given. The context argument is not read.
     */
    private fun isWifiProxy(context: Context?): Boolean {
        val proxyAddress = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        val port = Integer.parseInt(proxyPort ?: "-1")
        return (!TextUtils.isEmpty(proxyAddress)) && port != -1
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding?.captchaInput?.windowToken, 0)
    }

    /**
     * Asks the input method to show the keyboard for the phone field.
     */
    private fun showKeyboard() {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding?.phoneInput, 0)
    }

    /**
     * Called from `create` before the fragment is attached.
     */
    private fun setListener(listener: LoginCallback?) {
        presenter.verifyListener = listener
    }

    /**
     * Public entry point: hides the keyboard using the code field's window token and empties the
     * code field, leaving the phone number in place.
     */
    fun clearData() {
        hideKeyboard()
        binding?.captchaInput?.text?.clear()
    }
}
