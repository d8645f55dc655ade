/*
 * Shows an incoming family-room mic invitation card in the chat and sends taps on it to a
 * navigator. bindMessage reads the card from the message bean, shows its trimmed text, and gives
 * one listener to both the button and the content area. handleClick logs the card's ids and
 * nickname, then passes the card to JhRestaurantInviteNavigator.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderJhRestaurantInviteMicLeftBinding
import com.cydanix.msg.msg_common.msg.bean.JhRestaurantMicInviteCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import logging.Logger2
import app.animation.JhRestaurantInviteNavigator

class JhRestaurantInviteMicHolderLeft(view: View) : BaseMsgViewHolder(view) {
    val binding = MsgItemHolderJhRestaurantInviteMicLeftBinding.bind(itemView)

    fun bindMessage(impl: MsgBeanImpl?) {
        val card = impl?.jhRestaurantMicInviteCardMsg
        // A null card, null content or whitespace-only content all fall back to the built-in
        // invitation text, so the label is never left blank.
        val text = card?.content?.trim().orEmpty().ifEmpty { "我在完成家族订单，\n快来家族上麦帮我加速" }
        binding.tvContent.text = text

        val clickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                handleClick(card)
            }
        }
        // The same listener instance is set on both views, so tapping either one runs handleClick
        // with the card captured at bind time.
        binding.btnAction.setOnClickListener(clickListener)
        binding.layoutContent.setOnClickListener(clickListener)
    }

    fun handleClick(card: JhRestaurantMicInviteCard?) {
        val familyId = card?.family_id
        val memberId = card?.member_id
        val nick = card?.nickname
        Logger2.log("JhRestaurantInviteMic", "click family_id=${familyId} member_id=${memberId} nick=${nick}")
        JhRestaurantInviteNavigator.navigateToFamilyRoom(card)
    }

    companion object
}
