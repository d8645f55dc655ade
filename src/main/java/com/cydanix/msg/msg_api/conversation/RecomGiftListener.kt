package com.cydanix.msg.msg_api.conversation

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.msg.msg_api.conversation.dialog.RecomGiftBeforeChatDialog

/** A gift picked in the recommended-gift dialog opens the chat's gift panel on that gift. */
class RecomGiftListener(private val fragment: ConversationFragment) : RecomGiftBeforeChatDialog.Listener {
    override fun onGiftPicked(gift: Gift) {
        fragment.showGiftPanel(gift.id)
    }
}
