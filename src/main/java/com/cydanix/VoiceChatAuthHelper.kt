package com.cydanix

import android.Manifest
import android.app.Activity
import app.env.ToastUtils
import permission.PermissionManager

/** The check before the user joins voice chat: the record-audio permission, asked for when missing. */
object VoiceChatAuthHelper {
    interface AuthCallback {
        fun accept()

        /** [bannedStatus] is the user's voice ban, or null when only the permission was refused. */
        fun deny(bannedStatus: Int?)
    }

    @JvmStatic
    fun checkAuth(activity: Activity?, toastOnDenied: Boolean, callback: AuthCallback) {
        PermissionManager.request(activity, arrayOf(Manifest.permission.RECORD_AUDIO)) {
            it.onGranted { callback.accept() }
            it.onDenied {
                if (toastOnDenied) ToastUtils.show("请开启麦克风权限")
                callback.deny(null)
            }
        }
    }
}
