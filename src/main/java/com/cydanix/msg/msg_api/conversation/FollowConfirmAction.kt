/*
 * Confirm action that forwards to the fragment's follow request.
 */
package com.cydanix.msg.msg_api.conversation

class FollowConfirmAction(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestFollow()
    }
}
