/*
 * Right-side counterpart of the bullet card row: bindBulletCard makes the card layout visible and
 * loads the card's logo and content from the message, but unlike the left holder sets no title.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import imageload.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEchoRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class EchoViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderEchoRightBinding? = null
    var rootView: View? = null

    init {
        rootView = view
        binding = MsgItemHolderEchoRightBinding.bind(itemView)

    }

    fun bindBulletCard(data: MsgBeanImpl?) {
        binding?.apply {
            bulletLayout.visibility = View.VISIBLE

            // With no card, both logo and content receive null.
            val buletCardMsg = data?.buletCardMsg
            ImageLoader.load(logo, buletCardMsg?.logo, isCircle = false)
            content.text = buletCardMsg?.content

        }
    }
}
