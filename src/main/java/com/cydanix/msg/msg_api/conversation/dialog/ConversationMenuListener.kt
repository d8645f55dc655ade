package com.cydanix.msg.msg_api.conversation.dialog

/** The chat page's "more" menu; each returns true when the menu should close. */
interface ConversationMenuListener {
    fun onEditRemark(): Boolean
    fun onClearChatRequested(): Boolean
    fun onReportUser(): Boolean
    fun onRankToggled(isOpen: Boolean): Boolean
    fun onNoDisturbChanged(isOpen: Boolean): Boolean
    fun onDeleteRequested(): Boolean
}
