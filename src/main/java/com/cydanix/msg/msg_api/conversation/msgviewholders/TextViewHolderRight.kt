/*
 * Binds an outgoing text message into a chat row and manages its status icons. bindMessage renders
 * the text the same way as the incoming row and picks a bubble frame from the conversation or,
 * failing that, the member's brand. It then always calls updateStatusIcons. setOnResendListener
 * wires the resend icon to the caller's click handler and adds a spin animation.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import pay.status.ChatBubbleFrames
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.animation.MsgTextLinkUtils
import app.session2.MemberSession

class TextViewHolderRight(var rootView: View) : BaseMsgViewHolder(rootView) {

    var binding: MsgItemHolderTextRightBinding?

    init {
        binding = MsgItemHolderTextRightBinding.bind(itemView)
    }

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
                    // This plain let runs even when id is null, which is why the check inside
                    // tests for null. Null or 0 falls back to the brand frame, and then to 0 if
                    // there is no brand. For example, a self_chat_frame of 7 stays 7.
                    val id = conversationBean?.self_chat_frame
                    // Fall back to the member's brand chat frame when the conversation has none
                    val chatFrame = id.let { if(it == null || it == 0) MemberSession.getStorage().getMember().brand?.chat_frame ?: 0 else it }
                    ChatBubbleFrames.loadFrame(it, chatFrame, false)
                }
            }
        }
        // Runs even when data is null, and then both icons end up hidden.
        updateStatusIcons(data)
    }

    fun setLongClickListener(l: View.OnLongClickListener?) {
        binding?.messageText?.setOnLongClickListener(l)
    }


    fun setOnResendListener(l: View.OnClickListener?) {
        // Each tap passes through NoDoubleClickListener before calling l. rotationBy then adds a
        // full turn over 500 ms to the icon's current rotation, so repeated taps keep turning it
        // further.
        binding?.resendIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                l?.onClick(v)
                binding?.resendIcon?.apply {
                    animate().rotationBy(360f).setDuration(500)
                        .start()
                }
            }
        })
    }

    /**
     * Hides both icons first so an icon from an earlier bind doesn't stay visible. A lock of 20
     * then shows only the resend icon and 2 shows only the lock icon. Any other value, or null,
     * shows neither.
     */
    fun updateStatusIcons(data: MsgBeanImpl?) {
        binding?.lockIcon?.setVisibility(View.GONE)
        binding?.resendIcon?.setVisibility(View.GONE)
        when (data?.lock) {
            20 -> {
                binding?.resendIcon?.setVisibility(View.VISIBLE)
            }
            2 -> {
                binding?.lockIcon?.setVisibility(View.VISIBLE)
            }
        }
    }

}
