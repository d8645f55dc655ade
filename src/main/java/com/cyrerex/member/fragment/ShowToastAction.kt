/*
 * Callback that shows its message as a toast, skipping any message for which isNullString is true.
 */
package com.cyrerex.member.fragment

import app.env.ToastUtils
import app.util.isNullString

/**
 * 显示 Toast
 */
object ShowToastAction : (String?) -> Unit {
    
    private fun showToast(message: String?) {
        if (!isNullString(message)) {
            ToastUtils.show(message)
        }
    }
    
    override fun invoke(message: String?) {
        showToast(message)
    }
}
