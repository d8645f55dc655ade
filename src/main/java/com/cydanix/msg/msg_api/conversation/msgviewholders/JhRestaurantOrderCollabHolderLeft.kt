/*
 * Shows an incoming order-collaboration card asking family members for help and sends taps on it
 * to a navigator. bindMessage takes the collab card from the message bean, shows its trimmed text,
 * and gives the button and content area one shared listener. handleClick logs family_id, member_id
 * and nickname, then calls JhRestaurantOrderCollabNavigator.enterFamilyRoom with the card.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderJhRestaurantOrderCollabLeftBinding
import com.cydanix.msg.msg_common.msg.bean.JhRestaurantOrderCollabCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import logging.Logger2
import app.animation.JhRestaurantOrderCollabNavigator

class JhRestaurantOrderCollabHolderLeft(view: View) : BaseMsgViewHolder(view) {
    val binding = MsgItemHolderJhRestaurantOrderCollabLeftBinding.bind(itemView)

    fun bindMessage(impl: MsgBeanImpl?) {
        val card = impl?.jhRestaurantOrderCollabCardMsg
        // A null card, null content or blank content falls back to the built-in order-help text,
        // so the label is never empty.
        val text = card?.content?.trim().orEmpty().ifEmpty { "我的订单异常，快来协助我" }
        binding.tvContent.text = text

        val clickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                handleClick(card)
            }
        }
        // Both views get the same listener, so either tap reaches handleClick with the card
        // captured here.
        binding.btnAction.setOnClickListener(clickListener)
        binding.layoutContent.setOnClickListener(clickListener)
    }

    fun handleClick(card: JhRestaurantOrderCollabCard?) {
        val familyId = card?.family_id
        val memberId = card?.member_id
        val nick = card?.nickname
        Logger2.log("JhRestaurantOrderCollab", "click family_id=${familyId} member_id=${memberId} nick=${nick}")
        JhRestaurantOrderCollabNavigator.enterFamilyRoom(card)
    }

    companion object
}
