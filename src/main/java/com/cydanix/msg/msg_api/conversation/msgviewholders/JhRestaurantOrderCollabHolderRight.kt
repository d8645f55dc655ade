/*
 * Draws the outgoing-side version of the order-collaboration card. bindMessage reads the collab
 * card from the message bean, shows its trimmed content, and hands the button and content area a
 * single listener that calls handleClick. handleClick logs the ids under a "(right)" tag before
 * passing the card to JhRestaurantOrderCollabNavigator.enterFamilyRoom.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderJhRestaurantOrderCollabRightBinding
import com.cydanix.msg.msg_common.msg.bean.JhRestaurantOrderCollabCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import logging.Logger2
import app.animation.JhRestaurantOrderCollabNavigator

class JhRestaurantOrderCollabHolderRight(view: View) : BaseMsgViewHolder(view) {
    val binding = MsgItemHolderJhRestaurantOrderCollabRightBinding.bind(itemView)

    fun bindMessage(impl: MsgBeanImpl?) {
        val card = impl?.jhRestaurantOrderCollabCardMsg
        // A missing card, null content or whitespace-only content all fall back to the built-in
        // order-help text.
        val text = card?.content?.trim().orEmpty().ifEmpty { "我的订单异常，快来协助我" }
        binding.tvContent.text = text

        val clickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                handleClick(card)
            }
        }
        // One listener serves both views and captures the card bound here, so later taps act on
        // the latest bound card.
        binding.btnAction.setOnClickListener(clickListener)
        binding.layoutContent.setOnClickListener(clickListener)
    }

    fun handleClick(card: JhRestaurantOrderCollabCard?) {
        val familyId = card?.family_id
        val memberId = card?.member_id
        val nick = card?.nickname
        Logger2.log("JhRestaurantOrderCollab", "click(right) family_id=${familyId} member_id=${memberId} nick=${nick}")
        JhRestaurantOrderCollabNavigator.enterFamilyRoom(card)
    }

    companion object
}
