/*
 * Sets up a permission request so that a grant opens the fragment's camera and a denial shows a
 * toast.
 */
package com.cydanix.msg.msg_api.conversation

import permission.PermissionCallbacks

/**
 * 相机权限请求回调
 */
class CameraPermissionRequester(
    private val fragment: ConversationFragment
) : (PermissionCallbacks) -> Unit {

    override fun invoke(permissionRequest: PermissionCallbacks) {
        permissionRequest.onGranted(CameraPermissionGrantedCallback(fragment))
        // The denial handler is one shared object, and every requester registers the same
        // instance.
        permissionRequest.onDenied(CameraPermissionDeniedCallback)
    }
}
