package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.HostMicRewardInvite
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import quararix.QuaraRixManager
import imageload.ImageLoader
import dranolor.state.DranoLorState
import textspan.StyledClickableSpan
import app.liveroom.LiveRoomTracker
import kit.DensityUtil

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var messages: MutableList<PublicLiveChatMsgBean>
    lateinit var context: Context

    interface ChatActionListener {
        fun clickMessage(bean: PublicLiveChatMsgBean?)

        fun handleMessage(bean: PublicLiveChatMsgBean?)

        fun handleText(text: String?)

        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }

    class InviteAddPlaymateHolder(view: View) : RecyclerView.ViewHolder(view) {
        var addButton: TextView = view.findViewById(R.id.text)
        var actionView: TextView = view.findViewById(R.id.invite_btn)
    }

    class HostMicRewardInviteHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.text)
        val contentView: TextView = view.findViewById(R.id.invite_reward_text)
    }

    class KeepsakeGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        var content: TextView = view.findViewById(R.id.msg_content)
    }

    fun bindFleetInvite(message: PublicLiveChatMsgBean?, holder: FleetInviteHolder) {
        val room = message?.room
        val leader = room?.ext?.leader
        ImageLoader.load(holder.avatarView, leader?.avatar_url, needCorners = true)
        holder.nameView.text = leader?.nickname ?: ""
        if (leader?.isMale() == true) {
            val male = context.getDrawable(R.drawable.dranolor_soul_invite_male)
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // before the call or the icon has no size.
            male?.setBounds(0, 0, male.intrinsicWidth, male.intrinsicHeight)
            holder.actionButton.setCompoundDrawables(male, null, null, null)
            holder.actionButton.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
            holder.actionButton.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
        } else {
            val female = context.getDrawable(R.drawable.dranolor_soul_invite_female)
            female?.setBounds(0, 0, female.intrinsicWidth, female.intrinsicHeight)
            holder.actionButton.setCompoundDrawables(female, null, null, null)
            holder.actionButton.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
            holder.actionButton.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
        }
        // The badge shows only when the leader has a location.
        holder.badgeView.visibility = if ((leader?.location
                ?: null) != null
        ) ImageView.VISIBLE else ImageView.GONE
        // Missing parts become empty strings, so with no data the text is " - ".
        holder.priceView.text = "${leader?.location?.province ?: ""} - ${room?.ext?.game_card?.area ?: ""}"
        holder.countView.text = room?.ext?.game_card?.nickname ?: ""
        // All three slots are hidden first, so a recycled holder never shows old avatars when the
        // new list is shorter or null.
        holder.iconLeft.visibility = ImageView.GONE
        holder.iconRight.visibility = ImageView.GONE
        holder.statusIcon.visibility = ImageView.GONE
        val onlineList = room?.online_avatar_list
        if (onlineList != null) {
            // At most three avatars are shown, filling left, right and status slots in that order.
            onlineList.take(3)
                .forEachIndexed { index, url ->
                    when (index) {
                        0 -> {
                            holder.iconLeft?.visibility = ImageView.VISIBLE
                            ImageLoader.load(holder.iconLeft, url)
                        }

                        1 -> {
                            holder.iconRight?.visibility = ImageView.VISIBLE
                            ImageLoader.load(holder.iconRight, url)
                        }

                        2 -> {
                            holder.statusIcon?.visibility = ImageView.VISIBLE
                            ImageLoader.load(holder.statusIcon, url)
                        }
                    }
                }
        }
        holder.rootView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                QuaraRixManager.joinRoom(
                    getActivity(this@ChatListAdapter, context),
                    DranoLorState.currentRoom?.id?.toIntOrNull(),
                    message?.room?.ext?.pk_id,
                    { }
                )
            }
        })
    }

    fun bindHostMicRewardInvite(message: PublicLiveChatMsgBean?, holder: HostMicRewardInviteHolder) {
        val invite = message?.host_mic_reward_invite
        // The invite's own member takes priority, and the message sender is used only when the
        // invite has none.
        val member = invite?.member ?: message?.member
        val rawName = member?.nickname
        // A blank or missing nickname falls back to "TA".
        val name = if (rawName.isNullOrBlank()) "TA" else rawName
        val shortName = if (name.length > 5) "${name.take(5)}..." else name
        val duration = invite?.on_live_mins ?: 0
        val reward = invite?.reward_score ?: 0
        val highlightColor = Color.parseColor("#FEDB7C")
        val durationText = duration.toString()
        val rewardText = reward.toString()
        val text = "邀请 $shortName 上麦并停留${durationText}分钟，完成可得${rewardText}红钻"
        val spanBuilder = SpannableStringBuilder(text)
        // Indents only the first line by 64dp and leaves the wrapped lines at 0.
        spanBuilder.setSpan(
            LeadingMarginSpan.Standard(DensityUtil.dp2px(64f), 0),
            0,
            spanBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Offsets skip the fixed text between the highlighted parts
        var cursor = 3
        applySpanStyle(spanBuilder, cursor, shortName.length, highlightColor)
        // The 6 is the space plus "上麦并停留" that follow the name.
        cursor += shortName.length + 6
        applySpanStyle(spanBuilder, cursor, durationText.length, highlightColor, bold = true)
        // The 7 is "分钟，完成可得", which sits between the duration and the reward.
        cursor += durationText.length + 7
        applySpanStyle(spanBuilder, cursor, rewardText.length, highlightColor, bold = true, sizeSp = 14)
        cursor += rewardText.length
        // The 2 covers the closing "红钻", so the unit is highlighted along with the reward number.
        applySpanStyle(spanBuilder, cursor, 2, highlightColor, bold = true)
        holder.titleView.text = spanBuilder
        holder.contentView.text = "邀请上麦"
        holder.contentView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Without an invite, a new one is built that carries only the message member;
                // duration and reward are not set on it.
                val inviteItem = invite ?: HostMicRewardInvite().apply {
                    this.member = message?.member
                }
                sendHostMicRewardInvite(this@ChatListAdapter, inviteItem)
            }
        })
    }

    fun bindInviteAddPlaymate(message: PublicLiveChatMsgBean?, holder: InviteAddPlaymateHolder?) {
        holder?.addButton?.text = "一起上麦这么久，邀请对方加你玩伴"
        holder?.actionView?.text = "邀他试试"
        holder?.actionView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                inviteMember(this@ChatListAdapter, message?.target)
                LiveRoomTracker.trackPopupClick(
                    "invite_wanban_nv",
                    "invite_wanban_nv",
                    "invite_wanban_nv"
                )
            }
        })
    }

    fun bindJoinRoom(bean: PublicLiveChatMsgBean?, holder: JoinRoomHolder) {
        // Only "bless" messages use the message layout; every other source, including null, uses
        // plain text.
        if (bean?.come_from == "bless") {
            bindJoinRoomMessage(bean, holder)
        } else {
            bindJoinRoomText(bean, holder)
        }
    }

    fun bindKeepsakeItem(bean: PublicLiveChatMsgBean?, holder: KeepsakeGiftHolder) {
        holder.content?.setTextColor(Color.parseColor("#FEDB7C"))
        bindKeepsakeGiftMessage(bean, holder)
        bindKeepsakeGift(bean, holder)
    }

    fun bindKeepsakeGiftMessage(
        message: PublicLiveChatMsgBean?,
        holder: KeepsakeGiftHolder,
        badgeBitmap: android.graphics.Bitmap? = null,
        giftBitmap: android.graphics.Bitmap? = null
    ) {
        val stringBuilder = SpannableStringBuilder()
        val giftSend = message?.giftSend
        val senderNickname = giftSend?.member?.nickname ?: ""
        val senderLabel = "$senderNickname "
        val senderSpan = SpannableString(senderLabel)
        senderSpan.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            senderLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val senderColor = Color.parseColor("#FEDB7C")
        val senderClickableSpan = object : StyledClickableSpan(senderColor) {
            override fun onClick(widget: View) {
                getListener(this@ChatListAdapter)?.clickNickname(
                    DranoLorMember.fromMember(
                        message?.giftSend?.member
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
            }
        }
        senderSpan.setSpan(
            senderClickableSpan, 0,
            senderLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.append(senderSpan)
        stringBuilder.append("向")
        val targetList = giftSend?.targets
        // When the targets list is null or empty, the single target is used instead. If both are
        // missing the list is empty and no names appear after "向".
        val targets = if (targetList.isNullOrEmpty()) {
            mutableListOf<Member>().apply {
                giftSend?.target?.let { add(it) }
            }
        } else {
            targetList
        }
        targets?.forEachIndexed { index, member ->
            val targetNickname = member.nickname ?: ""
            val targetSpan = SpannableString(targetNickname)
            targetSpan.setSpan(
                StyleSpan(Typeface.BOLD), 0,
                targetNickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val targetColor = Color.parseColor("#FEDB7C")
            val targetClickableSpan = object : StyledClickableSpan(targetColor) {
                override fun onClick(widget: View) {
                    // Each span captures its own member, so a click reports the name that was
                    // clicked.
                    getListener(this@ChatListAdapter)?.clickNickname(DranoLorMember.fromMember(member))
                }
            }
            targetSpan.setSpan(
                targetClickableSpan, 0,
                targetNickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.append(targetSpan)
            // Names are joined with "、" and the last one is followed by a space, e.g. "A、B ".
            if (index == targets.size - 1) {
                stringBuilder.append(" ")
            } else {
                stringBuilder.append("、")
            }
        }
        stringBuilder.append("赠送了")
        // The gift image is inserted only when a bitmap is supplied, with a leading space.
        if (giftBitmap != null) {
            stringBuilder.append(" ")
            stringBuilder.append(buildGiftImage(giftBitmap))
        }
        val giftName = giftSend?.gift?.name ?: ""
        val giftSpan = SpannableString(giftName)
        giftSpan.setSpan(StyleSpan(Typeface.BOLD), 0, giftSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(giftSpan)
        stringBuilder.append("，")
        stringBuilder.append("\n")
        // A missing relation falls back to 0 for the label lookup.
        val intimacyRelation = giftSend?.gift?.extra?.intimacy_relation ?: 0
        val relationText = "发送${getRelationText(intimacyRelation)}申请"
        val relationSpan = SpannableString(relationText)
        val relationColor = Color.parseColor("#FEDB7C")
        relationSpan.setSpan(RelationRequestSpan(relationColor), 0, relationText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(relationSpan)
        // LinkMovementMethod is what routes taps to the clickable name spans.
        holder.content.movementMethod = LinkMovementMethod.getInstance()
        holder.content.setText(stringBuilder, TextView.BufferType.SPANNABLE)
    }

    companion object
}
