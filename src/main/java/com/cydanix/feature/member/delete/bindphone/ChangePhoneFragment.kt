/*
 * Lets the user rebind the account to a new phone number using an SMS code. PhoneInputWatcher
 * reformats the phone field live into 3-4-4 groups, toggles the clear icon and calls checkState,
 * which enables the get-code button only for a complete valid number. Get-code validates, signs
 * and encrypts the number, requests a captcha, then starts a 60-second countdown whose listener
 * re-enables the button when it ends. Confirm validates both fields, encrypts them and sends them
 * with bind_id; on success a kick-out event is posted. initView runs on every resume, so listeners
 * are re-attached each time.
 */
package com.cydanix.feature.member.delete.bindphone

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import account.auth.api.AuthService
import accountapi.CaptchaService
import app.auth.HttpClientManager
import app.env.AppInfo
import app.env.ToastUtils
import eventbus.AppEventBus
import kit.CryptoUtils
import kit.Md5Utils
import app.login.countdown.CodeCountDownTimer
import app.navigation.DefaultNavigator
import com.cydanix.feature.member.delete.databinding.ActivityAccountPhoneChangeBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.ids.DrawableIds
import app.ids.StringIds
import network.NetworkHelper
import router.Router
import httpcall.ChatLogger
import httpcall.enqueueResult
import httpcall.launchHttp
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.regex.Pattern
import user.event.KickOutPolicy

class ChangePhoneFragment : BaseFragment() {
    private var mBinding: ActivityAccountPhoneChangeBinding? = null
    private var phoneWatcher: PhoneInputWatcher? = null
    /**
     * Passed unchanged, possibly null, as the third argument of the rebind request.
     */
    var bind_id: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once and reused, so a recreated view gets the same root, along
        // with any text already typed.
        if (mBinding == null) {
            mBinding = ActivityAccountPhoneChangeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, formatPhoneInput must drop the previous watcher
        // before adding a new one.
        initView()
    }

    /**
     * Drives the get-code button while the countdown runs and restores it afterwards, undoing the
     * dimmed, disabled state set by downTimer.
     */
    class CountdownCallback(private val binding: ActivityAccountPhoneChangeBinding) :
        CodeCountDownTimer.Listener {
        @SuppressLint("SetTextI18n")
        override fun onSecondsLeft(seconds: Long) {
            binding.tvGetCode.text = "重新获取（${seconds}s）"
        }

        override fun onFinish() {
            binding.tvGetCode.setTextColor(Color.parseColor("#008AFF"))
            binding.tvGetCode.setBackgroundResource(DrawableIds.codeButtonBackground)
            binding.tvGetCode.isEnabled = true
        }
    }

    class PhoneInputWatcher(
        private val text: EditText,
        private val view: ImageView?,
        private val fragment: ChangePhoneFragment
    ) :
        TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // The clear icon is shown only while the field has text.
            if (editable.isNotEmpty()) {
                view?.visibility = View.VISIBLE
            } else view?.visibility = View.GONE
            editable.toString().replace(" ", "").let {
                fragment.checkState()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Formats the input as "xxx xxxx xxxx" and keeps the cursor in place
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.isNotEmpty() == true) {
                val builder = StringBuilder()
                // Spaces are kept only at positions 3 and 8, and a space is inserted before the
                // character that makes the builder 4 or 9 long. For example, "13812345" becomes
                // "138 1" after four characters and "138 1234 5" after eight, so eleven digits end
                // as 13 characters.
                for (i in s.indices) {
                    if (i != PHONE_INDEX_3 && i != PHONE_INDEX_8 && s[i] == ' ') {
                        continue
                    } else {
                        builder.append(s[i])
                        if ((builder.length == PHONE_INDEX_4 || builder.length == PHONE_INDEX_9) && builder[builder.length - 1] != ' ') {
                            builder.insert(builder.length - 1, ' ')
                        }
                    }
                }
                // setText fires this watcher again, and the rebuilt text then equals the input, so
                // this check stops the recursion.
                if (builder.toString() != s.toString()) {
                    // The cursor goes after the typed character; if a space now sits at start, it
                    // skips past the space on insert or steps back on delete, and any other
                    // single-character delete moves back one.
                    var index = start + 1
                    if (builder.getOrNull(start) == ' ') {
                        index = when (before == 0) {
                            true -> {
                                index + 1
                            }
                            else -> {
                                index - 1
                            }
                        }
                    } else if (before == 1)
                        index--
                    text.setText(builder.toString())
                    // An index past the new text's length would throw; it is caught so typing
                    // continues.
                    try {
                        text.setSelection(index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun initView() {
        mBinding?.apply {
            tvTitle.text = getString(StringIds.pageTitle)
            ivBack.setOnClickListener {
                DefaultNavigator.navigateUp()
            }
            formatPhoneInput(etPhone, ivClear)
            tvGetCode.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sendCaptcha(etPhone.text.toString())
                }
            })
            tvConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    rebindPhone(etPhone.text.toString(), etCode.text.toString())
                }
            })
            ivClear.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    etPhone.setText("")
                }
            })
        }
    }

    private fun formatPhoneInput(text: EditText?, view: ImageView?) {
        // Removing the old watcher first keeps watchers from stacking on the field across repeated
        // resumes.
        phoneWatcher?.let { text?.removeTextChangedListener(it) }
        phoneWatcher = text?.let { PhoneInputWatcher(it, view, this) }
        phoneWatcher?.let { text?.addTextChangedListener(it) }
    }

    private fun rebindPhone(phone: String, code: String) {
        // Checks run in order (empty phone, invalid phone, empty code), and only the first failure
        // is shown.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号")
            return
        } else if (!verifyPhoneNumber(phone)) {
            ToastUtils.show("请输入真实的手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码")
            return
        }
        // Spaces added by the formatter are stripped, so the 11 bare digits are what get
        // encrypted.
        val phonen = phone.replace(" ", "")
        val phoneEn = CryptoUtils.encrypt(phonen, CryptoUtils.Type.MEMBER)
        val codeEn = CryptoUtils.encrypt(code, CryptoUtils.Type.MEMBER)

        val call = HttpClientManager.createService(AuthService::class.java)
            .rebindPhone(phoneEn, codeEn, bind_id)
        call.enqueueResult {
            onSuccess { _, _ ->
                ToastUtils.show("绑定成功，请重新登录")
                // The success toast asks the user to log in again, and this event is posted
                // alongside it.
                AppEventBus.post(KickOutPolicy())
            }
            onFailure { _, _ ->
            }
            onError { _, throwable ->
                ChatLogger.error(AppInfo.requireContext(), throwable)
            }
        }

    }

    private fun sendCaptcha(phone: String) {
        if (!verifyPhoneNumber(phone)) {
            ToastUtils.show("请输入真实的手机号")
            return
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号")
            return
        }
        if (!NetworkHelper.isNetworkAvailable(context)) {
            ToastUtils.show("请检查网络是否可用")
            return
        }

        // Unix time in seconds, sent as the timestamp and also mixed into the signature.
        val time: String = (System.currentTimeMillis() / 1000).toString() + ""
        var sign: String? = null
        // The signature uses the phone as typed, spaces included, while the phone parameter below
        // is stripped. Spaces sort first, so "138 1234 5678" plus the timestamp yields a string
        // that starts with two spaces.
        try {
            // Signature over the sorted characters of phone + timestamp
            sign = Md5Utils.getStringMd5(stringSort(phone + time))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val params: MutableMap<String, String> = java.util.HashMap()
        // If MD5 is unavailable, sign stays null and an empty string is sent.
        params["sign"] = sign ?: ""
        params["timestamp"] = time
        val phonen = phone.replace(" ", "")
        val phoneEn = CryptoUtils.encrypt(phonen, CryptoUtils.Type.MEMBER)
        params["phone"] = phoneEn

        // The countdown starts only after sendCaptcha returns inside this block.
        lifecycleScope.launchHttp {
            val service = HttpClientManager.createService(CaptchaService::class.java)
            service.sendCaptcha(params)
            this@ChangePhoneFragment.downTimer()
        }
    }


    fun downTimer() {
        mBinding?.run {
            // Runs for 60 seconds with one-second ticks, so the callback sees about 60 updates
            // before onFinish.
            val timer = CodeCountDownTimer(
                tvGetCode,
                60 * 1000L,
                1000,
                CountdownCallback(this)
            )
            timer.start()
            tvGetCode.isEnabled = false
            // The button gets the same blue as in onFinish but with alpha 0x88, so it looks faded
            // while disabled.
            tvGetCode.setTextColor(Color.parseColor("#88008AFF"))
            tvGetCode.setBackgroundResource(DrawableIds.codeButtonBackground)
        }
    }

    /**
     * Sorts characters by code value, so "b1a" becomes "1ab".
     */
    private fun stringSort(str: String): String {
        var result = ""
        val chs = str.toCharArray()
        Arrays.sort(chs)
        for (ch in chs) {
            result += ch
        }
        return result
    }

    private fun verifyPhoneNumber(phoneNumber: String): Boolean {
        // Eleven digits starting with 1, checked after spaces are removed, so "138 1234 5678"
        // matches.
        val regex = "^1\\d{10}$"
        val strippedNumber = phoneNumber.replace(" ", "")
        val matched = Pattern.matches(regex, strippedNumber)
        return if (TextUtils.isEmpty(phoneNumber)) {
            false
        } else {
            matched
        }
    }

    fun checkState() {
        val input = mBinding?.etPhone?.text?.toString()?:""
        // A length of 13 means eleven digits plus the two spaces the formatter inserts, so
        // partially typed numbers keep the button disabled.
        mBinding?.tvGetCode?.isEnabled = input.length == 13 && verifyPhoneNumber(input)
    }

    companion object {
        /**
         * Indexes 3 and 8 are where spaces sit in the formatted number. Lengths 4 and 9 are the
         * builder sizes at which a space must be inserted before the last character.
         */
        val PHONE_INDEX_3 = 3
        val PHONE_INDEX_4 = 4
        val PHONE_INDEX_8 = 8
        val PHONE_INDEX_9 = 9
    }
}
