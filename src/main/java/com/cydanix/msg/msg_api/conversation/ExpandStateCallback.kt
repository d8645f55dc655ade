/*
 * Passes an expand or collapse flag unchanged to the header card on the conversation binding.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding

class ExpandStateCallback(
    private val binding: MsgFragmentConversationBinding
) : (Boolean) -> Unit {

    override fun invoke(isExpand: Boolean) {
        binding.conversationHeaderCard.updateExpandState(isExpand)
    }
}
