/*
 * Binds an incoming text message into a chat row. The content is rendered through
 * MsgTextLinkUtils, and the text view is then made link-clickable, selectable and web-URL
 * autolinked. A bubble frame is loaded from the conversation's target_chat_frame, and a long-click
 * listener can be attached to the same text view.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import pay.status.ChatBubbleFrames
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.animation.MsgTextLinkUtils

class TextViewHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {

    var binding: MsgItemHolderTextLeftBinding?

    init {
        binding = MsgItemHolderTextLeftBinding.bind(itemView)
    }

    /**
     * Does nothing when data or its text is null, so the text view keeps whatever it last showed.
     * A null conversationBean gives frame id 0, and this holder passes true to loadFrame.
     */
    fun bindMessage(data: MsgBeanImpl?, conversationBean: ConversationBean?) {
        data?.apply {
            if (text != null) {
                binding?.messageText?.visibility = View.VISIBLE
                MsgTextLinkUtils.setTextViewHTML(itemView.context, binding?.messageText, text?.content, false)
                binding?.messageText?.movementMethod = LinkMovementMethod.getInstance()
                binding?.messageText?.autoLinkMask = Linkify.WEB_URLS
                binding?.messageText?.linksClickable = true
                binding?.messageText?.setTextIsSelectable(true)
                binding?.messageText?.let {
                    ChatBubbleFrames.loadFrame(it, conversationBean?.target_chat_frame ?: 0, true)
                }
            }
        }
    }

    fun setLongClickListener(l: View.OnLongClickListener?) {
        binding?.messageText?.setOnLongClickListener(l)
    }

}
