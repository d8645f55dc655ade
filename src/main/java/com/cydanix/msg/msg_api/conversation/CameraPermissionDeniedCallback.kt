/*
 * Shows a toast telling the user that camera permission was denied; the list of denied permissions
 * is ignored.
 */
package com.cydanix.msg.msg_api.conversation

import app.env.ToastUtils
import values.AppStrings

/**
 * 相机权限拒绝回调
 */
object CameraPermissionDeniedCallback : (List<String>) -> Unit {

    override fun invoke(permissions: List<String>) {
        ToastUtils.showRes(AppStrings.camera_permission_denied)
    }
}
