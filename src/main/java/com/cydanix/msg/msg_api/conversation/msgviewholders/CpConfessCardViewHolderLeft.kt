/*
 * Binds a confession-card message by loading its icon into the card image. Taps on the image open
 * the card's h5_url through JumpHelper, using a NoDoubleClickListener.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import imageload.loadImage
import app.jump.JumpHelper
import app.util.isNullString
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpConfessCardLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class CpConfessCardViewHolderLeft(var rootView: View) :
    BaseMsgViewHolder(rootView) {

    private var binding: MsgItemHolderCpConfessCardLeftBinding? = null

    init {
        binding = MsgItemHolderCpConfessCardLeftBinding.bind(itemView)
    }

    fun bindData(impl: MsgBeanImpl?) {
        val msg = impl?.confessionCardMsg

        binding?.let {
            // Falls back to resource 0, which clears the image, when there is no card or
            // isNullString flags its icon, so a recycled row drops the last icon.
            if (msg != null && !msg.icon.isNullString()) {
                it.cardIcon.loadImage(msg.icon)
            } else
                it.cardIcon.setImageResource(0)

            // The listener is replaced on every bind and reads the card captured at that bind;
            // with no card it passes null as the URL.
            it.cardIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    JumpHelper.openUrl(msg?.h5_url)
                }
            })
        }
    }

}
