/*
 * Shows a gift-send message in a right-side chat row: the constructor binds the layout once, and
 * bindGiftSend reveals the container, loads the gift's icon URL into the icon view and sets the
 * send text.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import imageload.ImageLoader
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpFarewellRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class CpFarewellHolderRight(view: View) : BaseMsgViewHolder(view) {

    var binding: MsgItemHolderCpFarewellRightBinding? = null
    var rootView: View? = null

    init {
        rootView = view
        binding = MsgItemHolderCpFarewellRightBinding.bind(itemView)

    }

    @SuppressLint("SetTextI18n")
    fun bindGiftSend(data: MsgBeanImpl?) {
        val giftSend: GiftSend? = data?.giftSend
        // With no gift send nothing is touched, so the container keeps whatever visibility the
        // layout or an earlier bind gave it.
        if (data?.giftSend != null) {
            binding?.container?.visibility = View.VISIBLE
            ImageLoader.load(
                binding?.icon, giftSend?.gift?.icon_url
            )
            // A null content becomes an empty string, so a reused row does not keep the previous
            // message's text.
            binding?.content?.text = "${giftSend?.content ?: ""}"

        }
    }

}
