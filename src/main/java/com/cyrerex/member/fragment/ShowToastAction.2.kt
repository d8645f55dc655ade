package com.cyrerex.member.fragment

import app.env.ToastUtils
import app.util.isNullString

object ShowToastAction : (String?) -> Unit {
    fun showToast(message: String?) {
        // Messages failing the isNullString check are dropped without showing a toast.
        if (!message.isNullString()) {
            ToastUtils.show(message)
        }
    }

    override fun invoke(message: String?) {
        showToast(message)
    }
}
