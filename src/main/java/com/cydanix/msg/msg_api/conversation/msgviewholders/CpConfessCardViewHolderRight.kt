/*
 * Does the same job as the left confession-card holder: it loads the icon from the message's
 * confessionCardMsg and makes taps open its h5_url through JumpHelper.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import imageload.loadImage
import app.jump.JumpHelper
import app.util.isNullString
import com.cydanix.msg.msg_api.databinding.MsgItemHolderCpConfessCardRightBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class CpConfessCardViewHolderRight(var rootView: View) :
    BaseMsgViewHolder(rootView) {

    private var binding: MsgItemHolderCpConfessCardRightBinding? = null

    init {
        binding = MsgItemHolderCpConfessCardRightBinding.bind(itemView)
    }

    fun bindData(msg: MsgBeanImpl?) {
        val cpConfessionCard = msg?.confessionCardMsg

        binding?.let {
            // Clears the image with resource 0 when the card is absent or isNullString flags its
            // icon, so recycled rows do not show a stale card.
            if (cpConfessionCard != null && !cpConfessionCard.icon.isNullString()) {
                it.cardIcon.loadImage(cpConfessionCard.icon)
            } else
                it.cardIcon.setImageResource(0)

            // Set anew on each bind so the tap always uses this message's card; when the card is
            // null, openUrl receives null.
            it.cardIcon.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    JumpHelper.openUrl(cpConfessionCard?.h5_url)
                }
            })
        }
    }

}
