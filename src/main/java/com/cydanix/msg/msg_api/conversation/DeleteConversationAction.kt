/*
 * Deletes the fragment's current conversation and then leaves the screen.
 */
package com.cydanix.msg.msg_api.conversation

import app.navigation.DefaultNavigator

/**
 * 删除当前会话并返回上一页
 */
class DeleteConversationAction(
    private val fragment: ConversationFragment
) : () -> Unit {
    override fun invoke() {
        // If no conversation is loaded, the delete still runs but with an empty id.
        fragment.deleteConversation(fragment.conversation?.id ?: "")
        DefaultNavigator.navigateUp()
    }
}
