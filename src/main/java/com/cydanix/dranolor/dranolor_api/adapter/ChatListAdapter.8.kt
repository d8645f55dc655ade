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
import app.util.isNullString

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var messages: List<PublicLiveChatMsgBean> = emptyList()

    private var currentUserId2: Long = 0

    private var autoScroll = false

    companion object

    private val ignoreWindowMillis = 3_000L

    /** 聊天相关点击事件回调 */
    interface ChatActionListener {
        fun onMessageClick(bean: PublicLiveChatMsgBean)
        fun onMessageLongClick(bean: PublicLiveChatMsgBean)
        fun onTextClick(text: String)
        /**
         * pet defaults to null, so callers without a pet can omit it.
         */
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }

    /** 送礼消息 */
    class SendGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view.findViewById(DranolorApiConstants.giftContainer)
        val content: TextView = view.findViewById(DranolorApiConstants.giftContent)
    }

    fun bindBlessMessage(
        bean: PublicLiveChatMsgBean?,
        holder: SendGiftHolder,
        userBitmap: Bitmap?,
        bitmap: Bitmap?
    ) {
        val builder = SpannableStringBuilder()
        if (userBitmap != null) {
            builder.append(makeAvatarSpan(userBitmap))
        }
        var targets = bean?.giftSend?.targets
        val isCurrentUser = bean?.giftSend?.member?.id == MemberSession.uid

        val senderName = if (isCurrentUser) {
            "我 "
        } else {
            "${bean?.giftSend?.member?.nickname ?: ""} "
        }

        val nicknameSpan = SpannableString(senderName)
        val senderColor = Color.parseColor("#FEDB7C")
        nicknameSpan.setSpan(
            object : StyledClickableSpan(senderColor) {
                override fun onClick(widget: View) {

                    // The sender is converted with fromMember and passed without a pet.
                    listener?.clickNickname(
                        DranoLorMember.fromMember(
                            bean?.giftSend?.member
                        )
                    )
                }
            },
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(nicknameSpan)
        builder.append("给 ")

        //增加礼物对象判空
        val giftObject = if (targets?.isNotEmpty() == true) {
            // A non-empty targets list takes priority; otherwise the single target is wrapped in a
            // list. With neither, the list is empty and no recipient names are added.
            targets
        } else {
            val data = mutableListOf<Member>()
            bean?.giftSend?.target?.let {
                data.add(it)
            }
            data
        }
        giftObject?.forEachIndexed { index, member ->
            val nameSpan = SpannableString(member.nickname ?: "")
            val nameColor = Color.parseColor("#FEDB7C")
            // The span runs from 0 to the nickname length, or 0 to 0 when the nickname is null,
            // matching the empty text above.
            nameSpan.setSpan(
                object : StyledClickableSpan(nameColor) {
                    override fun onClick(widget: View) {
                        listener?.clickNickname(DranoLorMember.fromMember(member))
                    }
                },
                0,
                member.nickname?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(nameSpan)
            // Names are joined with "、" and the last one is followed by a space, so the gift name
            // that comes next is not glued to it.
            if (index == giftObject.size - 1) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }

        builder.append("送上祝福 ")
        builder.append(bean?.giftSend?.gift?.name ?: "")

        //增加礼物显示
        bitmap?.let {
            // The space keeps the gift image apart from the gift name.
            builder.append(" ")//空出一个空格
            builder.append(makeGiftSpan(it))
        }

        // The bless text always ends in a fixed "x1", whatever the number of recipients.
        builder.append("x1")

        // 显示财富值记录
        if (isCurrentUser && (bean?.giftSend?.gift?.price
                ?: 0) > 0 && bean?.giftSend?.gift?.cost_type != 1
            && bean?.giftSend?.gift?.extendParsed?.no_show_wealth != true
        ) {
            // The wealth line is shown only when the sender is the current user, the price is
            // above 0, cost_type is not 1 and no_show_wealth is not true.
            builder.append("\n")
            // Bless wealth counts one gift per recipient, e.g. price 10 with 3 recipients gives
            // "+30"; no recipients gives "+0".
            val wealthValueText =
                "我的 财富值 +${(bean?.giftSend?.gift?.price ?: 0) * (giftObject?.size ?: 0)}"
            val wealthValueSpan = SpannableString(wealthValueText)
            val wealthValueColor = Color.parseColor("#FEDB7C")
            wealthValueSpan.setSpan(
                TrackedTextClickSpan(wealthValueColor),
                0,
                wealthValueText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(wealthValueSpan)
        }

        // Without LinkMovementMethod the clickable nickname spans would not receive taps.
        holder.content.movementMethod = LinkMovementMethod.getInstance()
        holder.content.setText(builder, TextView.BufferType.SPANNABLE)

    }

    fun bindJoinRoomMessage(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // bindJoinRoomMessage——1-加載標簽

        val intimacyRelation = getIntimacyRelation(bean?.member)
        val builder = SpannableStringBuilder()
        // -1 means no intimacy relation, so the "你的" relation tag is skipped.
        if (intimacyRelation != -1) {
            builder.append("你的 ")
            builder.append(makeRelationSpan(intimacyRelation))
            builder.append(" ")
        }

        // A missing wealth_info gives -1 for both values, so the level tag is skipped.
        val wealthLevel = bean?.member?.wealth_info?.wealth_lv ?: -1
        val levelClass = bean?.member?.wealth_info?.wealth_class ?: -1

        // 判空：仅在level >= 0时显示等级标签
        if (wealthLevel >= 0) {
            builder.append(makeLevelSpan(wealthLevel, levelClass))
        }
        if (!bean?.member?.medal?.medal_img.isNullString()) {
            //添加勋章
            builder.append(makeMedalSpan(bean?.member?.medal?.medal_img, holder.labelView))
        }

        if (bean?.member?.brand?.title.isNullOrEmpty()) {
        } else {//添加车牌
            builder.append(makePlateSpan(bean?.member?.brand?.title, holder.labelView))
        }

        appendMemberTag(builder, bean?.member)

        // The padding spaces are inside the clickable span, so they also trigger the nickname
        // click.
        val nicknameText = " ${bean?.member?.nickname ?: ""} "
        val nicknameSpan = SpannableString(nicknameText)
        val nicknameColor = Color.parseColor("#FEDB7C")
        nicknameSpan.setSpan(
            object : StyledClickableSpan(nicknameColor) {
                override fun onClick(widget: View) {
                    // Unlike gift messages, this passes the message's own member and pet straight
                    // through.
                    listener?.clickNickname(bean?.member, bean?.pet)
                }
            },
            0,
            nicknameText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(nicknameSpan)
        builder.append("进入直播间送祝福")

        // The nickname span is only clickable because this movement method is set.
        holder.labelView.movementMethod = LinkMovementMethod.getInstance()
        holder.labelView.setText(builder, TextView.BufferType.SPANNABLE)
        // This still runs when the relation is -1, so the background is reset on every bind.
        holder.containerView.setBackgroundResource(getRelationTextRes(intimacyRelation))
    }


    fun bindGiftItem(
        bean: PublicLiveChatMsgBean,
        holder: SendGiftHolder,
    ) {
        bindGiftText(
            bean,
            holder
        )
        bindSendGift(bean, holder)
    }

    fun bindGiftMessage(
        bean: PublicLiveChatMsgBean?,
        holder: SendGiftHolder,
        userBitmap: Bitmap?,
        bitmap: Bitmap?
    ) {
        val builder = SpannableStringBuilder()
        if (userBitmap != null) {
            builder.append(makeAvatarSpan(userBitmap))
        }
        var targets = bean?.giftSend?.targets
        val isCurrentUser = bean?.giftSend?.member?.id == MemberSession.uid

        val senderName = if (isCurrentUser) {
            "我 "
        } else {
            "${bean?.giftSend?.member?.nickname ?: ""} "
        }

        val nicknameSpan = SpannableString(senderName)
        val senderColor = Color.parseColor("#FEDB7C")
        nicknameSpan.setSpan(
            object : StyledClickableSpan(senderColor) {
                override fun onClick(widget: View) {
                    listener?.clickNickname(
                        DranoLorMember.fromMember(
                            bean?.giftSend?.member
                        )
                    )
                }
            },
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(nicknameSpan)
        builder.append("送给 ")

        //增加礼物对象判空
        val giftObject = if (targets?.isNotEmpty() == true) {
            targets
        } else {
            val data = mutableListOf<Member>()
            bean?.giftSend?.target?.let {
                data.add(it)
            }
            data
        }
        giftObject?.forEachIndexed { index, member ->
            val nameSpan = SpannableString(member.nickname ?: "")
            val nameColor = Color.parseColor("#FEDB7C")
            nameSpan.setSpan(
                object : StyledClickableSpan(nameColor) {

                    override fun onClick(widget: View) {
                        listener?.clickNickname(DranoLorMember.fromMember(member))
                    }
                },
                0,
                member.nickname?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(nameSpan)
            // The per-recipient count defaults to 1 when gift_num is null, the same default the
            // wealth sum uses.
            builder.append(" x${member.gift_num ?: 1}")
            if (index == giftObject.size - 1) {
                builder.append(" ")
            } else {
                builder.append("、")
            }
        }
        builder.append(bean?.giftSend?.gift?.name ?: "")

        //增加礼物显示
        bitmap?.let {
            builder.append(" ")//空出一个空格
            builder.append(makeGiftSpan(it))
        }

        // 显示财富值记录
        if (isCurrentUser && (bean?.giftSend?.gift?.price
                ?: 0) > 0 && bean?.giftSend?.gift?.cost_type != 1
            && bean?.giftSend?.gift?.extendParsed?.no_show_wealth != true
        ) {
            builder.append("\n")
            // Gift wealth is price times the summed gift_num, where a missing gift_num counts as
            // 1, e.g. price 10 with recipients of gift_num 2 and null gives "+30".
            val wealthValueText =
                "我的 财富值 +${(bean?.giftSend?.gift?.price ?: 0) * (giftObject?.sumBy { it.gift_num ?: 1 } ?: 0)}"
            val wealthValueSpan = SpannableString(wealthValueText)
            val wealthValueColor = Color.parseColor("#FEDB7C")
            wealthValueSpan.setSpan(
                TrackedTextClickSpanSeven(wealthValueColor),
                0,
                wealthValueText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(wealthValueSpan)
        }

        holder.content.movementMethod = LinkMovementMethod.getInstance()
        holder.content.setText(builder, TextView.BufferType.SPANNABLE)
    }


    fun bindMessage(
        bean: PublicLiveChatMsgBean?,
        holder: SendGiftHolder,
        avatarBitmap: Bitmap?,
        bitmap: Bitmap?
    ) {
        // A null bean or any come_from other than "bless" falls through to the regular gift
        // layout.
        when (bean?.come_from) {
            "bless" -> bindBlessMessage(
                bean,
                holder,
                avatarBitmap,
                bitmap
            )
            else -> bindGiftMessage(
                bean,
                holder,
                avatarBitmap,
                bitmap
            )
        }
    }

}
