/*
 * Draws the outgoing-side version of the family-room mic invitation card. bindMessage pulls the
 * card from the message bean, shows its trimmed text, and routes taps from both the button and the
 * content area into handleClick. handleClick logs the ids under a "(right)" tag and hands the card
 * to JhRestaurantInviteNavigator.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderJhRestaurantInviteMicRightBinding
import com.cydanix.msg.msg_common.msg.bean.JhRestaurantMicInviteCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import logging.Logger2
import app.animation.JhRestaurantInviteNavigator

class JhRestaurantInviteMicHolderRight(view: View) : BaseMsgViewHolder(view) {
    val binding = MsgItemHolderJhRestaurantInviteMicRightBinding.bind(itemView)

    fun bindMessage(impl: MsgBeanImpl?) {
        val card = impl?.jhRestaurantMicInviteCardMsg
        // When the card, its content or its trimmed content is missing or empty, the built-in
        // invitation text is shown instead.
        val text = card?.content?.trim().orEmpty().ifEmpty { "我在完成家族订单，\n快来家族上麦帮我加速" }
        binding.tvContent.text = text

        val clickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                handleClick(card)
            }
        }
        // Both views share one listener that captures this bind's card, so a rebind replaces the
        // card used by later taps.
        binding.btnAction.setOnClickListener(clickListener)
        binding.layoutContent.setOnClickListener(clickListener)
    }

    fun handleClick(card: JhRestaurantMicInviteCard?) {
        val familyId = card?.family_id
        val memberId = card?.member_id
        val nick = card?.nickname
        Logger2.log("JhRestaurantInviteMic", "click(right) family_id=${familyId} member_id=${memberId} nick=${nick}")
        JhRestaurantInviteNavigator.navigateToFamilyRoom(card)
    }

    companion object
}
