/*
 * Shows a real-name form for a name and an ID card number, checks the input, and passes both
 * values to a SubmitCallback. newInstance puts the optional tip and button text into the arguments
 * Bundle and keeps the callback in a field. After Router.inject runs in onCreate, onCreateView
 * inflates the binding and initView applies the custom texts and wires the listeners. A button tap
 * leads to submit, which validates the input before the callback is called. onResume and onPause
 * start and stop the page exposure timer and send analytics events.
 */
package com.daltavia.feature.auth.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.IdentityManager
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthInputBinding
import cyvanex.ConfigManager
import events.InputFocusEvent
import events.PageExposeEvent
import events.SubmitEvent
import exposure.ExposeDurationTracker
import idcard.IdCardUtils
import app.kit.KeyboardUtils
import game.logging.Logger
import org.koin.android.ext.android.inject
import pages.PageNames
import router.Router
import app.env.ToastUtils
import app.util.isNullString

class AuthInputFragment : BaseFragment(true) {

    private val TAG = AuthInputFragment::class.java.simpleName

    val logger by inject<Logger>()

    val sensorsService by inject<IdentityManager>()

    private var _binding: AuthApiFragmentAuthInputBinding? = null
    /**
     * This is only valid between onCreateView and onDestroy; reading it while _binding is null
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * There is one tracker per fragment instance, named after the Auth page; each resume/pause
     * cycle measures one exposure span.
     */
    private val exposeDurationEvent = ExposeDurationTracker(
        PageNames.Auth.pageName()
    )

    private var callback: SubmitCallback? = null

    companion object {

        private const val AUTH_TIP = "auth_tip"
        private const val BUTTON_TEXT = "button_text"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            authTip: String? = null,
            buttonText: String? = null,
            callback: SubmitCallback? = null
        ): AuthInputFragment {
            val fragment = AuthInputFragment()
            // A null tip or button text is stored as null, and initView then leaves the layout's
            // default text in place.
            fragment.arguments = Bundle().apply {
                putString(AUTH_TIP, authTip)
                putString(BUTTON_TEXT, buttonText)
            }
            // The callback is held only in this field, not in the arguments Bundle.
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 收集参数
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used with no container, and the binding is kept
        // until onDestroy.
        _binding = AuthApiFragmentAuthInputBinding.inflate(layoutInflater)

        initView()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // The value from stop() is what gets tracked, which pairs it with the start() call in
        // onResume.
        sensorsService.track(exposeDurationEvent.stop())
    }

    override fun onResume() {
        super.onResume()

        sensorsService.track(PageExposeEvent())
        exposeDurationEvent.start()
    }

    private fun initView() {

        logger.i(TAG, "init ::")

        // 自定义提示语
        arguments?.getString(AUTH_TIP)?.let { tip ->
            if (!tip.isBlank()) {
                logger.i(TAG, "initView :: custom auth tip = $tip")
                binding.tvAuthTip.text = tip
            }
        }

        // 自定义按钮文案
        arguments?.getString(BUTTON_TEXT)?.let { text ->
            if (!text.isBlank()) {
                logger.i(TAG, "initView sutom button text = $text")
                binding.btnSubmit.text = text
            }
        }

        binding.btnSubmit.setOnClickListener {
            // The keyboard is hidden before validation runs, so an error toast shows with the
            // keyboard dismissed.
            KeyboardUtils.hideKeyboardAndClearText(requireActivity(), null)
            submit()
        }

        binding.etName.setOnFocusChangeListener { _, focused ->
            if (focused) {
                logger.i(TAG, "initView :: onclick : track auth input event(name)")
                sensorsService.track(InputFocusEvent())
            }
        }

        binding.etIdNumber.setOnFocusChangeListener { _, focused ->
            if (focused) {
                logger.i(TAG, "initView :: onclick : track auth input event(id)")
                sensorsService.track(InputFocusEvent())
            }
        }

        // 协议
        binding.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnSubmit.isEnabled = isChecked
        }

        // 实名认证提示文案
        val complianceTips =
            ConfigManager.getModuleConfigLive().get()?.compliance_tips_config?.real_name_auth_tips
        // The layout text is replaced only when the module config supplies tips that isNullString
        // rejects; a missing config or a null field keeps the default.
        if (!complianceTips.isNullString()) {
            binding.tvComplianceTips?.text = complianceTips
        }
    }

    private fun submit() {
        // 埋点：身份证提交
        sensorsService.track(SubmitEvent())
        // Trimming means input of only spaces becomes "" and fails the empty check below.
        val name = binding.etName.text?.toString()?.trim()?.toString()
        val id = binding.etIdNumber.text?.toString()?.trim()?.toString()

        // Both fields must be non-empty; otherwise a toast asks for complete details and the
        // callback is not called.
        if (name == null || TextUtils.isEmpty(name) || id == null || TextUtils.isEmpty(id)) {
            logger.e(TAG, "submit :: name or id card number is empty")
            ToastUtils.show("请填写完整的资料")
            return
        }

        // IdCardUtils.isValid decides whether the number is accepted; a rejected number shows a
        // toast and stops before the callback.
        if (!IdCardUtils.isValid(id)) {
            logger.e(TAG, "submit :: id card number verify failed")
            ToastUtils.show("请检查身份证号")
            return
        }

        logger.i(TAG, "submit :: name and id card number verified")

        // With no callback set, valid input is logged but goes nowhere.
        callback?.onSubmit(name, id)
    }

    /**
     * 实名认证提交
     */
    fun interface SubmitCallback {
        /**
         * Receives the trimmed name and ID number, and only after both checks in submit have
         * passed.
         */
        fun onSubmit(name: String, idCard: String)
    }
}
