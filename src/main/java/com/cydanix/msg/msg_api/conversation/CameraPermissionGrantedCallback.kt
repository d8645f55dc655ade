/*
 * Opens the camera on the given fragment once a permission request reports a grant; the granted
 * permission list is ignored.
 */
package com.cydanix.msg.msg_api.conversation

/**
 * 相机权限授予回调
 * 权限授予后打开相机
 */
class CameraPermissionGrantedCallback(
    private val fragment: ConversationFragment
) : (List<String>) -> Unit {

    override fun invoke(permissions: List<String>) {
        fragment.openCamera()
    }
}
