/*
 * Binds the gift part of a farewell message: when giftSend exists, it shows the gift container,
 * loads the gift icon and sets the gift text.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import imageload.loadImage
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpFarewellLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class CpFarewellHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {

    private var binding: MsgItemHolderCpFarewellLeftBinding? = null

    init {
        binding = MsgItemHolderCpFarewellLeftBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(msg: MsgBeanImpl?) {
        val giftSend = msg?.giftSend

        // With no giftSend nothing is touched, so a recycled row keeps whatever visibility and
        // content an earlier bind left; a null content shows an empty string.
        if (msg?.giftSend != null) {
            //礼物
            binding?.giftContainer?.visibility = View.VISIBLE
            binding?.giftIcon.loadImage(giftSend?.gift?.icon_url)
            val content = giftSend?.content ?: ""
            binding?.giftText?.text = content
        }

    }


}
