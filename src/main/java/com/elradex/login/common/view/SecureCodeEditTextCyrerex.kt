/*
 * Shows a four-digit code in four boxes, while the digits are really typed into one EditText,
 * etCode. Each typed digit is moved out of the EditText into the codes list, which holds the
 * state; showCode redraws the boxes from it and validateInput reports the joined code as complete
 * or incomplete. The delete key removes the last digit, and a clipboard listener fills all four
 * boxes when copied text starts with four digits. Listeners added at construction are removed in
 * onDetachedFromWindow.
 */
package com.elradex.login.common.view

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.annotation.IntRange
import resources.R
import cn.com.elradex.login.common.databinding.LoginViewSecureCodeCyrerexBinding
import java.util.regex.Pattern

/**
 *@描述    直接用 edittext 输入验证码
 */
class SecureCodeEditTextCyrerex @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /**
     * Entered digits in order, one character per entry, never more than four.
     */
    private val codes = ArrayList<String>()
    private var colorDefault = 0
    /**
     * Stored as a box's tag when that box counts as filled; colorDefault (0) is stored otherwise.
     */
    private val colorFocus = Color.parseColor("#A78AE8")
    private val binding = LoginViewSecureCodeCyrerexBinding.inflate(LayoutInflater.from(context), this, true)

    private var onInputListener: OnInputListener? = null
    private var imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private var cm: ClipboardManager? = null
    private var listener: ClipboardManager.OnPrimaryClipChangedListener? = null
    private lateinit var textWatcher: TextWatcher

    /**
     * No input listener exists yet, so the validateInput call reached through showCode reports
     * nothing here.
     */
    init {
        initEvent()
        showCode()
        showSoftInput()
        getClipboardData()
    }

    /**
     * 获取剪切版中的验证码
     */
    private fun getClipboardData() {
        cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Fires on every clipboard change while the view is attached, not only on a paste into
        // this view.
        listener = ClipboardManager.OnPrimaryClipChangedListener {
            try {
                val clipData = cm?.primaryClip
                val data = clipData?.getItemAt(0)
                val cleanStr = data?.text.toString().trim()

                // Only the first four characters are taken, and only when they are all digits; for
                // example, "1234 is your code" fills 1, 2, 3, 4, while "12a4" is ignored.
                if (!TextUtils.isEmpty(cleanStr) && cleanStr.length >= 4) {
                    val p = Pattern.compile("^[0-9]{4}.*")
                    if (p.matcher(cleanStr).matches()) {
                        // The pasted digits replace whatever was typed before, and validateInput
                        // then reports onSuccess.
                        codes.clear()
                        for (i in 0 until 4) {
                            codes.add(cleanStr[i].toString())
                            setCaptcha(i, cleanStr[i].toString())
                        }
                        validateInput()
                    }
                }
            } catch (e: Exception) {
                Log.e("SecureCodeCyrerex", "error:$e")
            }
        }
        cm?.addPrimaryClipChangedListener(listener)
    }

    private fun getPhoneCode(): String {
        val sb = StringBuilder()
        for (s in codes) {
            sb.append(s)
        }
        return sb.toString()
    }

    private fun initEvent() {
        textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the field below triggers this callback again with empty text, which the
            // length check skips.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val length = s.length
                    if (length > 0) {
                        val str = s.toString()
                        binding.etCode.setText("")
                        for (i in str.indices) {
                            val charAt: Char = str[i]
                            // Characters past the fourth digit are dropped, and non-digits are
                            // skipped without using a slot; for example, "a5b67" with two digits
                            // stored adds only 5 and 6.
                            if (codes.size >= 4) {
                                break
                            }
                            if (Character.isDigit(charAt)) {
                                codes.add(charAt.toString())
                            }
                        }
                        showCode()
                    }
                }
            }
        }
        binding.etCode.addTextChangedListener(textWatcher)

        binding.etCode.setOnKeyListener { _, keyCode, event ->
            var result = false
            // Returns true only when a digit was removed, so that event is consumed; with an empty
            // list it returns false and the EditText handles the key.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // 按删除
                if (codes.isNotEmpty()) {
                    // 当删除时
                    codes.removeAt(codes.size - 1)
                    showCode()
                    result = true
                }
            }
            result
        }
        binding.etCode.setOnFocusChangeListener { view, hasFocus ->
        }
    }

    private fun setBoxState(view: View, filled: Boolean, hasText: Boolean) {
        // The default drawable is shown only for an empty box that is not marked filled.
        view.background = if (!hasText && !filled) context.getDrawable(R.drawable.login_code_box_default) else context.getDrawable(R.drawable.login_code_box_focused)
        view.tag = if (filled) colorFocus else colorDefault
    }

    /**
     * Box n+1 is marked filled when codes.size >= n, so the box after the last digit is also
     * highlighted; with two digits, boxes 1 to 3 get the focused drawable and box 4 the default.
     * Box 1 is always filled.
     */
    private fun setCaptcha(@IntRange(from = 0, to = 3) index: Int, code: String) {
        when (index) {
            0 -> {
                binding.codeText1.text = code
                setBoxState(binding.box1, true, code.isNotEmpty())
            }
            1 -> {
                binding.codeText2.text = code
                setBoxState(binding.box2, codes.size >= 1, code.isNotEmpty())
            }
            2 -> {
                binding.codeText3.text = code
                setBoxState(binding.box3, codes.size >= 2, code.isNotEmpty())
            }
            3 -> {
                binding.codeText4.text = code
                setBoxState(binding.box4, codes.size >= 3, code.isNotEmpty())
            }
            else -> {

            }
        }
    }

    private fun showCode() {
        for (i in 0 until 4) {
            val code = if (i >= codes.size) {
                ""
            } else {
                codes[i]
            }
            setCaptcha(i, code)
        }
        validateInput()
    }

    private fun validateInput() {
        if (codes.size == 4) {
            onInputListener?.onSuccess(getPhoneCode())
        } else {
            onInputListener?.onIncomplete(getPhoneCode())
        }
    }

    /**
     * Resets to the empty state and reports an empty, incomplete code.
     */
    fun clearCode() {
        codes.clear()
        showCode()
    }

    fun getEditText(): EditText = binding.etCode

    override fun onDetachedFromWindow() {
        binding.etCode.removeTextChangedListener(textWatcher)
        binding.etCode.setOnKeyListener(null)
        binding.etCode.onFocusChangeListener = null
        cm?.removePrimaryClipChangedListener(listener)
        super.onDetachedFromWindow()
    }

    interface OnInputListener {
        fun onIncomplete(code: String)
        fun onSuccess(code: String)
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    /**
     * The 200 ms delay lets the view attach before it takes focus and opens the keyboard.
     */
    fun showSoftInput() {
        if (imm != null) {
            binding.etCode.postDelayed({
                binding.etCode.requestFocus()
                imm?.showSoftInput(binding.etCode, 0)
            }, 200)
        }
    }
}
