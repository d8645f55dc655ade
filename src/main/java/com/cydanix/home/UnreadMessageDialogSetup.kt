package com.cydanix.home

import com.daltavia.core.uikit.component.CommonDialog

object UnreadMessageDialogSetup : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.message("当前累计未读消息有点多哦，快去回复吧，否则将不会进入首页推荐～")
        // The cancel button is hidden, so only the confirm action is offered.
        dialog.hideCancelButton()
        dialog.confirmText("去回复")
    }
}
