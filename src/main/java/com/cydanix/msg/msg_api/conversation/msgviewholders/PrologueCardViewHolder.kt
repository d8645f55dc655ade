/*
 * Passes a message's prologue card into the layout's MsgPrologueCardView and forwards click
 * handling to that view; the holder keeps no state beyond its binding.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderPrologueCardBinding
import com.cydanix.msg.msg_api.view.MsgPrologueCardView
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class PrologueCardViewHolder(private var view: View) : BaseMsgViewHolder(view) {

    private var binding: MsgItemHolderPrologueCardBinding? = MsgItemHolderPrologueCardBinding.bind(itemView)

    fun bindPrologueCard(msg: MsgBeanImpl?) {
        // A null message gives a null card, which is still passed on.
        val prologueCard = msg?.prologueCard
        binding?.prologueCardView?.setPrologueCard(prologueCard)
    }

    fun setClickListener(listener: MsgPrologueCardView.OnPrologueClickListener) {
        binding?.prologueCardView?.setOnClickViewListener(listener)
    }

}
