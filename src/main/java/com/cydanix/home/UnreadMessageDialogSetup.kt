package com.cydanix.home

import com.daltavia.core.uikit.component.CommonDialog

object UnreadMessageDialogSetup : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.setMessage("当前累计未读消息有点多哦，快去回复吧，否则将不会进入首页推荐～")
        // An empty left text hides the cancel button, so only the confirm action is offered.
        dialog.setLeftBtnText("")
        dialog.setConfirmText("去回复")
    }
}
