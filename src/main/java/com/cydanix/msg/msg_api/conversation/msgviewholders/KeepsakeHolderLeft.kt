/*
 * Fills the gift section of an incoming keepsake chat item from the message's gift data. The
 * binding is made once in init and kept nullable, so every view access goes through a safe call.
 * bindGiftMessage only touches the views when a gift is present.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderKeepsakeLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import imageload.ImageLoader

class KeepsakeHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderKeepsakeLeftBinding? = null
    var rootView: View? = null

    init {
        rootView = view
        binding = MsgItemHolderKeepsakeLeftBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindGiftMessage(msgBeanImpl: MsgBeanImpl?) {
        val giftSend = msgBeanImpl?.giftSend
        if (msgBeanImpl?.giftSend != null) {
            binding?.layoutGift?.visibility = View.VISIBLE

            ImageLoader.load(binding?.ivGiftIcon, giftSend?.gift?.icon_url)
            binding?.tvGiftName?.text = "送你" + giftSend?.gift?.name
            // A gift_type of 0 or 1 picks a unit suffix for the price line. Any other value,
            // including a null gift, leaves the suffix empty.
            val tips = if (giftSend?.gift?.gift_type == 0) {
                "银币"
            } else if (giftSend?.gift?.gift_type == 1) {
                "小猪券"
            } else {
                ""
            }
            binding?.tvGiftPrice?.text = "价值" + giftSend?.gift?.price + tips
        }
    }
}
