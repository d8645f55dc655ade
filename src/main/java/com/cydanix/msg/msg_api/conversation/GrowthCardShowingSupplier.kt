/*
 * Reports whether the header card is showing its growth card, reading the binding again on each
 * call.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding

class GrowthCardShowingSupplier(
    private val binding: MsgFragmentConversationBinding
) : () -> Boolean {
    override fun invoke(): Boolean {
        return binding.conversationHeaderCard.isShowingGrowthCard()
    }
}
