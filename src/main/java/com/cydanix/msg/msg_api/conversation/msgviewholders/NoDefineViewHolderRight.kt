/*
 * Shows a message that has no dedicated holder as plain text in tvContent, using a fixed
 * placeholder label when isNullString reports the content as null, and lets the list attach a
 * long-click handler to that text.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.util.isNullString
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 未定义消息，默认显示此消息holder
 */
class NoDefineViewHolderRight(private var view: View) : BaseMsgViewHolder(view) {

    private var binding: MsgItemHolderTextLeftBinding? = MsgItemHolderTextLeftBinding.bind(itemView)

    fun bindMessage(msg: MsgBeanImpl?) {
        // Visibility is set on every bind, so the text stays shown even if a reused item view had
        // it hidden.
        binding?.tvContent?.visibility = View.VISIBLE
        binding?.tvContent?.text =
            if (!isNullString(msg?.text?.content)) {
                msg?.text?.content
            } else {
                "[此消息类型暂不支持]"
            }
    }

    fun setLongClickListener(listener: View.OnLongClickListener?) {
        binding?.tvContent?.setOnLongClickListener(listener)
    }

}
