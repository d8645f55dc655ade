/*
 * Shows a recalled-message notice, worded by whether the current user sent the message. For the
 * user's own recall, it shows a re-edit action that hands the recalled text back through the event
 * bus. For others, it names the sender.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import app.eventbus.EventBus
import com.cydanix.msg.msg_api.databinding.MsgItemHolderRetreatBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import event.RecalledTextEvent

class RetreatViewHolder(private var view: View) : BaseMsgViewHolder(view) {

    private var binding: MsgItemHolderRetreatBinding? = MsgItemHolderRetreatBinding.bind(itemView)

    fun bind(msg: MsgBeanImpl?, isMe: Boolean) {
        binding?.layoutRetreat?.visibility = View.VISIBLE
        if (isMe) {
            // 自己显示重新编辑
            binding?.tvReEdit?.visibility = View.VISIBLE
            binding?.tvContent?.text = "你撤回了一条消息"
            // Posts the recalled text on the event bus as a RecalledTextEvent. Empty or null text
            // posts nothing.
            binding?.tvReEdit?.setOnClickListener {
                if (!TextUtils.isEmpty(msg?.text?.content)) {
                    EventBus.post(RecalledTextEvent(msg?.text?.content))
                }
            }
        } else {
            // Hidden here so a reused item view does not keep the re-edit action from an earlier
            // own-message bind.
            binding?.tvReEdit?.visibility = View.GONE
            val nickName = msg?.otherMember?.nick_name
            // Prefers otherMember's nick name and falls back to member's nick name when it is null
            // or empty.
            if (TextUtils.isEmpty(nickName)) {
                binding?.tvContent?.text = msg?.member?.nick_name + "撤回了一条消息"
            } else {
                binding?.tvContent?.text = msg?.otherMember?.nick_name + "撤回了一条消息"
            }
        }
    }
}
