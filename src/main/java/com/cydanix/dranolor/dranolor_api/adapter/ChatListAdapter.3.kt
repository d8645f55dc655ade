package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatReleaseSkillBinding
import app.env.ToastUtils

class ChatListAdapter(
    var context: Context,
    private var messages: List<PublicLiveChatMsgBean>?,
    private var compactMode: Boolean = false
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var listener: ChatActionListener? = null
    var autoScroll = false
    private var currentUserId: String? = null
    private var currentUserId2: Long = 0L
    private var timestamp: Long = 0L
    companion object {
        // Colors the range [start, start + length), optionally bold and with a text size in dp; invalid ranges are skipped
        private fun setSpanStyle(
            builder: SpannableStringBuilder,
            start: Int,
            length: Int,
            color: Int,
            bold: Boolean = false,
            textSizeDp: Int = 0
        ) {
            if (length > 0 && start >= 0) {
                val end = length + start
                // setSpan throws when end runs past the text. For example, start 3 and length 5 on
                // an 6-char text gives end 8, so the span is skipped.
                if (end <= builder.length) {
                    builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (bold) {
                        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    if (textSizeDp > 0) {
                        // The true flag makes the size count in dp rather than pixels.
                        builder.setSpan(AbsoluteSizeSpan(textSizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }
    /**
     * Callbacks from chat items to the host. All calls go through a nullable listener, so nothing
     * happens while none is set.
     */
    interface ChatActionListener {
        fun onMessageClick(bean: PublicLiveChatMsgBean)
        fun onMessageLongClick(bean: PublicLiveChatMsgBean)
        fun onTextClick(text: String)
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }

    /**
     * A null bean is dropped and never reaches the listener.
     */
    private fun onMessageItemClick(bean: PublicLiveChatMsgBean?) {
        if (bean != null) {
            listener?.onMessageClick(bean)
        }
    }

    private fun onNicknameClick(bean: PublicLiveChatMsgBean?) {
        // Called even when bean is null, and then passes null for both member and pet.
        listener?.clickNickname(bean?.member, bean?.pet)
    }

    private fun onCopyNicknameClick(bean: PublicLiveChatMsgBean?) {
        ToastUtils.showToast("复制成功")
        val memberId = bean?.member?.id
        reportEvent("copy_id_msg", memberId, true)
        // Copies the message content, not the member id, and copies an empty string when the
        // content is null. The toast is shown before the copy, whatever its result.
        ClipboardHelper.copyText(context, bean?.meta?.content ?: "", "public_live_game_nickname")
    }

    // Bitmap callbacks: the tag check skips holders that were rebound to another message while loading
    private fun onBlindBoxAvatarLoaded(
        avatarBmp: LoadListener,
        holder: BlindBoxSendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        giftBmp: LoadListener,
        bitmap: Bitmap?
    ) {
        // A failed load returns before storing, so the earlier bitmap (possibly null) stays and no
        // rebind happens.
        if (bitmap == null) return
        avatarBmp.bitmap = bitmap
        // The tag holds the member id set when the holder was bound; a mismatch means the holder
        // now shows another message, so the bitmap is kept but not drawn. Two messages from the
        // same member, or two with no member id, still match.
        if (holder.nameView.tag != bean?.giftSend?.member?.id) return
        // Rebinds with whatever both slots hold, so the gift bitmap may still be null if its load
        // has not finished.
        bindBlindBoxSendGift(bean, holder, avatarBmp.bitmap, giftBmp.bitmap)
    }

    private fun onBlindBoxGiftLoaded(
        giftBmp: LoadListener,
        holder: BlindBoxSendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        avatarBmp: LoadListener,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        giftBmp.bitmap = bitmap
        if (holder.nameView.tag != bean?.giftSend?.member?.id) return
        bindBlindBoxSendGift(bean, holder, avatarBmp.bitmap, giftBmp.bitmap)
    }

    private fun onKeepsakeGiftLoaded(
        giftBmp: LoadListener,
        holder: KeepsakeGiftHolder,
        bean: PublicLiveChatMsgBean?,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        giftBmp.bitmap = bitmap
        if (holder.content.tag != bean?.giftSend?.member?.id) return
        // Only the gift bitmap is loaded for this item, so the avatar slot is always null here.
        bindKeepsakeGift(bean, holder, null, giftBmp.bitmap)
    }

    private fun onSendGiftAvatarLoaded(
        avatarBmp: LoadListener,
        holder: SendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        giftBmp: LoadListener,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        avatarBmp.bitmap = bitmap
        if (holder.content.tag != bean?.giftSend?.member?.id) return
        bindSendGift(bean, holder, avatarBmp.bitmap, giftBmp.bitmap)
    }

    private fun onSendGiftImageLoaded(
        giftBmp: LoadListener,
        holder: SendGiftHolder,
        bean: PublicLiveChatMsgBean?,
        avatarBmp: LoadListener,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        giftBmp.bitmap = bitmap
        if (holder.content.tag != bean?.giftSend?.member?.id) return
        bindSendGift(bean, holder, avatarBmp.bitmap, giftBmp.bitmap)
    }

    private fun onSkillAvatarLoaded(
        avatarBmp: LoadListener,
        binding: PublicLiveItemChatReleaseSkillBinding,
        bean: PublicLiveChatMsgBean?,
        holder: SkillReleaseHolder,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) return
        avatarBmp.bitmap = bitmap
        // Skill items keep the member id on tvContent and read it from skillInfo, not giftSend.
        if (binding.tvContent.tag != bean?.skillInfo?.member?.id) return
        bindSkillRelease(bean, holder, avatarBmp.bitmap)
    }
    
    // Holds a bitmap loaded by one callback so that the other callback can use it
    class LoadListener {
        var bitmap: Bitmap? = null
    }

    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(R.id.fl_container)
        val content: TextView = view.findViewById(R.id.tv_content)
    }

    class KeepsakeGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.tv_content)
    }
    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(R.id.fl_container)
        val nameView: TextView = view.findViewById(R.id.tv_content)
    }
    class SkillReleaseHolder(val binding: PublicLiveItemChatReleaseSkillBinding) : RecyclerView.ViewHolder(binding.root)
}
