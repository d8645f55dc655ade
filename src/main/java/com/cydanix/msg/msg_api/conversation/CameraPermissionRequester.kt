package com.cydanix.msg.msg_api.conversation

import permission.MentorLiveProgressController

/**
 * 相机权限请求回调
 */
class CameraPermissionRequester(
    private val fragment: ConversationFragment
) : (MentorLiveProgressController) -> Unit {

    override fun invoke(permissionRequest: MentorLiveProgressController) {
        // A grant opens the camera. A denial only shows a toast.
        permissionRequest.onGranted(CameraPermissionGrantedCallback(fragment))
        permissionRequest.onDenied(CameraPermissionDeniedCallback)
    }
}
