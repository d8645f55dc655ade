/*
 * Shows the text as a toast unless isNullString rejects it. It can be called as a function value
 * or through showIfNotEmpty.
 */
package com.cydanix.member.info.frament

import app.env.ToastUtils
import app.util.isNullString

/**
 * 如果不为空则显示吐司
 */
internal object ShowToastIfNotEmpty : (String) -> Unit {
    fun showIfNotEmpty(text: String) {
        if (!isNullString(text)) {
            ToastUtils.show(text)
        }
    }
    override fun invoke(text: String) = showIfNotEmpty(text)
}
