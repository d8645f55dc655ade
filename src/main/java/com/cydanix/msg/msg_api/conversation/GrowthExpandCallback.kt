/*
 * Turns a collapse flag into the header card's growth-expanded state by inverting it: true
 * collapses the card and false expands it.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding

class GrowthExpandCallback(
    private val binding: MsgFragmentConversationBinding
) : (Boolean) -> Unit {

    override fun invoke(isCollapse: Boolean) {
        binding.conversationHeaderCard.setGrowthExpanded(!isCollapse)
    }
}
