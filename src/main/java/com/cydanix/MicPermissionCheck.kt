package com.cydanix

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.env.ToastUtils

/** The check made before the user opens their own mic in a room: the record-audio permission is granted. */
object MicPermissionCheck {

    /** Answers whether the mic may be opened; when not, and [toastOnDenied], tells the user why. */
    @JvmStatic
    fun check(context: Context?, toastOnDenied: Boolean, result: (Boolean) -> Unit) {
        val granted = context != null &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!granted && toastOnDenied) ToastUtils.show("请开启麦克风权限")
        result(granted)
    }

    @JvmStatic
    fun showConfirm(context: Context?, toastOnDenied: Boolean, result: (Boolean) -> Unit) = check(context, toastOnDenied, result)
}
