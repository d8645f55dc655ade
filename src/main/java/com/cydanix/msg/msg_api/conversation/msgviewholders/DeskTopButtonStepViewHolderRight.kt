package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderDeskTopButtonStepRightBinding

/**
 * This holder only binds the layout and has no bind method; NewMsgAdapter sets its content text.
 */
class DeskTopButtonStepViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderDeskTopButtonStepRightBinding? = null
    var rootView: View? = null

    init {
        rootView = view
        binding = MsgItemHolderDeskTopButtonStepRightBinding.bind(itemView)

    }

}
