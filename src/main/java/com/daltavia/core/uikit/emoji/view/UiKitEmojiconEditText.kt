package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The chat text input. [isPaste] tells whether the current text came in by a paste, and
 * [startEditTime] is when typing of the current text began (0 while the input is empty).
 */
class UiKitEmojiconEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    var isPaste = false
    var startEditTime = 0L

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) isPaste = true
        return super.onTextContextMenuItem(id)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text.isNullOrEmpty()) {
            startEditTime = 0L
            isPaste = false
        } else if (startEditTime == 0L) {
            startEditTime = System.currentTimeMillis()
        }
    }
}
