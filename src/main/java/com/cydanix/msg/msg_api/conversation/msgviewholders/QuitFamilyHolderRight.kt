/*
 * Shows the sender's own copy of a quit-family request: title, body text and a status label chosen
 * from the card's status string. It has no buttons or callbacks.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderQuitFamilyRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 当前用户申请退出家族之后 自己的view
 */
class QuitFamilyHolderRight(private var view: View) : BaseMsgViewHolder(view) {

    private var binding: MsgItemHolderQuitFamilyRightBinding? = MsgItemHolderQuitFamilyRightBinding.bind(itemView)

    fun bind(msg: MsgBeanImpl?, user: ConversationBean?) {
        val quitFamilyMsg = msg?.quitFamilyMsg
        binding?.tvTitle?.text = quitFamilyMsg?.title
        binding?.tvContent?.text =  quitFamilyMsg?.view
        // Only "3" and "4" map to final labels; any other value, including a missing card, shows
        // the pending label.
        when (quitFamilyMsg?.status) {
            "3"->{
                binding?.tvStatus?.text = "已同意"
            }
            "4"->{
                binding?.tvStatus?.text = "已拒绝"
            }
            else->{
                binding?.tvStatus?.text = "申请中"
            }
        }
    }

}
