package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import app.session2.MemberSession
import textspan.StyledClickableSpan

/**
 * Builds the chat rows for live-room system messages. Names are drawn with clickable spans that
 * report the tapped user through listener; taps do nothing when listener is null.
 */
class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var messages: List<PublicLiveChatMsgBean> = emptyList()
    var currentUserId: String? = null

    interface ChatActionListener {
        fun onTextClick(text: String)
        fun onMessageClick(message: PublicLiveChatMsgBean)
        fun onMessageLongClick(message: PublicLiveChatMsgBean)
        fun clickNickname(user: DranoLorMember?, pet: Pet? = null)
    }

    class AddFriendApplyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val messageView: TextView = view.findViewById(DranolorApiConstants.tv_message)
        val actionView: TextView = view.findViewById(DranolorApiConstants.tv_action)
    }

    class AddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(DranolorApiConstants.tv_title)
        val actionView: TextView = view.findViewById(DranolorApiConstants.tv_add_playmate)
    }

    class BlindBoxSendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {

        val container: FrameLayout = view.findViewById(DranolorApiConstants.fl_container)
        val messageView: TextView = view.findViewById(DranolorApiConstants.tv_message)
    }


    /**
     * 添加好友申请消息
     */
    fun bindAddFriendApply(bean: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        val spannable = SpannableStringBuilder()
        // The trailing space is part of the span, so it is clickable too. A missing nickname gives
        // a one-space span that still reports the sender when tapped.
        val senderName = if (bean?.sender?.id == currentUserId) "我 " else (bean?.sender?.nickname ?: "") + " "
        val senderSpan = SpannableString(senderName)
        senderSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.sender))
                }
            },
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(senderSpan)
        spannable.append("向 ")
        val receiverName = if (bean?.receiver?.id == currentUserId) "我 " else (bean?.receiver?.nickname ?: "") + " "
        val receiverSpan = SpannableString(receiverName)
        receiverSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.receiver))
                }
            },
            0,
            receiverName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(receiverSpan)

        spannable.append("发起玩伴申请")
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without it
        // the nickname spans are inert.
        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * 同意好友申请消息
     */
    fun bindAcceptFriendApply(bean: PublicLiveChatMsgBean?, holder: AddFriendApplyHolder) {
        val spannable = SpannableStringBuilder()
        val senderName = if (bean?.sender?.id == currentUserId) "我 " else (bean?.sender?.nickname ?: "") + " "
        val senderSpan = SpannableString(senderName)
        senderSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.sender))
                }
            },
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(senderSpan)
        spannable.append("同意 ")
        val receiverName = if (bean?.receiver?.id == currentUserId) "我 " else (bean?.receiver?.nickname ?: "") + " "
        val receiverSpan = SpannableString(receiverName)
        receiverSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.receiver))
                }
            },
            0,
            receiverName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(receiverSpan)

        // When the current user is either party, "他们" is dropped: "…恭喜成为玩伴" rather than
        // "…恭喜他们成为玩伴".
        val suffix = bean?.sender?.id == currentUserId || bean?.receiver?.id == currentUserId
        val otherText = if (suffix) "" else "他们"
        spannable.append("的申请 恭喜${otherText}成为玩伴")
        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    fun bindAddPlaymate(bean: PublicLiveChatMsgBean?, holder: AddPlaymateHolder?) {
        holder?.titleView?.text = "一起上麦这么久，可以加对方玩伴方便沟通"
        holder?.actionView?.text = "加玩伴"
        // The listener keeps this bean, so a recycled holder reports the message it was last bound
        // to.
        holder?.actionView?.setOnClickListener(AddPlaymateClickListener(bean))
    }

    /**
     * 盲盒送礼消息
     */
    fun bindBlindBoxGift(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder) {
        // 先显示不带图片的文字，再加载图片
        bindBlindBoxGiftText(bean, holder)
        loadBlindBoxGiftIcons(bean, holder)
    }

    /**
     * Both bitmaps default to null, so calling with only bean and holder gives text without the
     * avatar and gift images. The self check here uses MemberSession.getUid(), not currentUserId.
     */
    private fun bindBlindBoxGiftText(bean: PublicLiveChatMsgBean?, holder: BlindBoxSendGiftHolder, avatarBitmap: Bitmap? = null, giftBitmap: Bitmap? = null) {
        val spannable = SpannableStringBuilder()
        if (avatarBitmap != null) {
            spannable.append(buildAvatarSpan(avatarBitmap))
        }
        val targets = bean?.giftSend?.targets
        val senderName = if (bean?.giftSend?.member?.id == MemberSession.getUid()) "我 " else (bean?.giftSend?.member?.nickname
            ?: "") + " "
        val senderSpan = SpannableString(senderName)
        senderSpan.setSpan(
            object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(DranoLorMember.fromMember(bean?.giftSend?.member))
                }
            }, 0, senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.append(senderSpan)

        spannable.append("从")
        // A null box name falls back to the default "许愿精灵", and a null gift price shows as 0.
        val blindBoxName = bean?.giftSend?.blind_box_name ?: "许愿精灵"
        spannable.append("【$blindBoxName】")
        spannable.append("开出价值")
        val giftPrice = bean?.giftSend?.blind_box_gift?.price ?: 0
        spannable.append("${giftPrice}银币的 ")
        val giftName = bean?.giftSend?.blind_box_gift?.name ?: ""
        spannable.append(giftName)
        if (giftBitmap != null) {
            spannable.append(buildGiftSpan(giftBitmap))
        }
        spannable.append("送给了")
        // A non-empty targets list wins. Otherwise the single target is used, and with neither the
        // text ends at "送给了".
        val receivers = if ((targets?.size ?: 0) > 0) {
            targets
        } else {
            val list = ArrayList<Member>()
            bean?.giftSend?.target?.let { list.add(it) }
            list
        }
        receivers?.forEachIndexed { index, member ->
            val text = member.nickname ?: ""
            val textSpan = SpannableString(text)
            textSpan.setSpan(
                object : StyledClickableSpan(Color.parseColor("#FEDB7C")) {
                    override fun onClick(widget: View) {
                        listener?.clickNickname(DranoLorMember.fromMember(member))
                    }
                }, 0, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.append(textSpan)
            // A null gift_num counts as 1, the same default the wealth total uses below.
            val num = member.gift_num ?: 1
            spannable.append(" x${num}")
            // Receivers are joined with "、" and the last one gets a trailing space, e.g. "A x1、B
            // x2 ".
            if (index == receivers.size -1 ) {
                spannable.append(" ")
            } else {
                spannable.append("、")
            }
        }
        val price = bean?.giftSend?.gift?.price ?: 0
        val isSelf = (bean?.giftSend?.member?.id == MemberSession.getUid())
        // The wealth line shows only to the sender, only for a positive gift price, and only when
        // no_show_wealth is not true. A null flag counts as false.
        if (isSelf && price > 0 && !(bean?.giftSend?.gift?.extendParsed?.no_show_wealth ?: false)) {
            spannable.append("\n我的")
            val price = bean?.giftSend?.gift?.price ?: 0
            var count = 0
            receivers?.forEach { member ->
                count += member.gift_num ?: 1
            }
            // This uses gift.price, not the blind-box gift price. Example: price 10 with receivers
            // of gift_num 2 and null gives count 3 and value 30.
            val value = price * count
            val zcText = "财富值 +${value}"
            val zcTextSpan = SpannableString(zcText)
            zcTextSpan.setSpan(
                WealthValueSpan(Color.parseColor("#FEDB7C")),
                0,
                zcText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.append(zcTextSpan)
        }
        // 只显示第一个匹配到自己的收益
        receivers?.firstOrNull { t ->
            t.id == MemberSession.getUid() && t.sharing_balance > 0
        }?.let { t ->
            spannable.append("\n我获得")
            // Only the first receiver matching the current user with a positive balance is shown,
            // at one tenth of sharing_balance; e.g. 50 shows as "5银币".
            val text = "${t.sharing_balance / 10}银币"
            val textSpan = SpannableString(text)
            textSpan.setSpan(
                TrackedTextClickSpanTwo(Color.parseColor("#FEDB7C")),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.append(textSpan)
        }
        holder.messageView.movementMethod = LinkMovementMethod.getInstance()
        holder.messageView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

}
