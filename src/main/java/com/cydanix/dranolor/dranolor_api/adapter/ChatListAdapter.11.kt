package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.api.DranoLorApi
import app.util.isNullString
import toast.showToast
import app.liveroom.RoomRoleIcons
import app.auth.HttpClientManager
import dranolor.state.DranoLorState
import httpcall.enqueueResult
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dranolor.dranolor_api.bean.HostMicRewardInvite
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

class ChatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ChatActionListener? = null

    var currentUserId: String? = null

    var compactMode = false

    var autoScroll = false

    var diceTimestamp: Long = 0
    var currentUserId2: Long = 0

    var context: Context? = null

    companion object

    interface ChatActionListener {

        /**
         * 点击消息
         */
        fun onMessageClick(message: PublicLiveChatMsgBean)

        /**
         * 长按消息
         */
        fun onMessageLongClick(message: PublicLiveChatMsgBean)

        /**
         * 点击文本
         */
        fun onTextClick(text: String)

        /**
         * 点击昵称
         */
        fun clickNickname(member: DranoLorMember?, pet: Pet? = null)
    }

    /**
     * 渲染聊天消息文本（含徽章、昵称色板、文本高亮等）
     */
    fun bindMessageText(msg: PublicLiveChatMsgBean?, tv: TextView, compact: Boolean) {
        // The high-quality line breaker exists from API 29; hyphenation frequency from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tv.breakStrategy = LineBreaker.BREAK_STRATEGY_HIGH_QUALITY
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
        }
        val member = msg?.member
        val hasPlateColorNick = !member?.brand?.color_nick.isNullOrEmpty()
        val pendantImage = resolvePendantImage(msg?.member)
        val nickname = msg?.member?.nickname.orEmpty()
        val separator = if (msg?.needShowColon == true) "：" else " "
        // The prefix is the part highlighted as clickable: the separator alone when the colour
        // nick draws the name, the bare nickname when a pendant follows it, otherwise nickname
        // plus separator.
        val pendantPrefix = when {
            hasPlateColorNick -> separator
            !pendantImage.isNullOrEmpty() -> nickname
            else -> "$nickname$separator"
        }
        // Only when a pendant image is shown without a plate colour nick does the separator move
        // from the prefix to the front of the content, so the pendant can sit between nickname and
        // separator.
        val content =
            if (pendantImage.isNullOrEmpty() || hasPlateColorNick) msg?.meta?.content.orEmpty() else "$separator${msg?.meta?.content.orEmpty()}"
        // In compact mode only the name part is shown, without the message content
        val plainText = when {
            !compact -> "$pendantPrefix$content"
            !hasPlateColorNick && !pendantImage.isNullOrEmpty() -> nickname
            else -> pendantPrefix
        }
        val wealthInfo = member?.wealth_info
        val wealthLevel = wealthInfo?.wealth_lv ?: 0
        val wealthClass = wealthInfo?.wealth_class ?: 0
        // This reads the adapter-wide compactMode field, not the compact argument.
        val isWealthVisible = wealthLevel > 0 && compactMode

        val isFishingMengNew = member != null && RoomRoleIcons.isFishingMengNew(member)
        val isFemaleOwnerEligible = member != null && RoomRoleIcons.isFemaleRoomOwnerEligible(member)
        val isPlainMengNewB = member?.is_meng_new_b() == true
        // The plain tag gives way to the fishing and female-owner tags; it is also dropped when
        // the wealth badge shows.
        val shouldShowPlainMengTag = isPlainMengNewB && !isFishingMengNew && !isFemaleOwnerEligible
        val plateText = member?.brand?.title
        val hasPlate = !plateText.isNullOrEmpty()
        val medalUrl = resolveMedalImage(msg?.member)

        val medalSpan = if (isWealthVisible) {
            makeWealthSpan(wealthLevel,wealthClass)
        } else {
            null
        }
        val pkTagSpan = member?.pk_tag?.takeIf { it.isNotEmpty() }?.let { makePkTagSpan(it, member.sex ?: 0) }
        val plainMengSpan = if (!isWealthVisible && shouldShowPlainMengTag) {
            makePlainMengTag()
        } else {
            null
        }
        val fishingMengSpan = if (isFishingMengNew) makeFishingMengTag() else null
        val femaleOwnerSpan = if (isFemaleOwnerEligible) makeFemaleOwnerTag() else null
        val medalImageSpan = if (!medalUrl.isNullOrEmpty()) makeMedalSpan(medalUrl, tv) else null
        val plateSpan = if (hasPlate) makePlateSpan(plateText.orEmpty(), tv) else null
        val onNicknameClick: () -> Unit = {
            listener?.clickNickname(msg?.member, msg?.pet)
        }
        val colorNickSpan = if (hasPlateColorNick) {
            buildNicknameSpan(
                msg?.member?.nickname,
                member?.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.WHITE),
                onNicknameClick
            )
        } else {
            null
        }
        val pendantSpan = if (!pendantImage.isNullOrEmpty()) makePendantSpan(pendantImage, tv) else null
        val pendantNicknameSpan =
            if (!hasPlateColorNick && !pendantImage.isNullOrEmpty()) {
                buildHighlightText(
                    highlightText = nickname,
                    text = nickname,
                    highLightClick = onNicknameClick
                )
            } else {
                null
            }
        val pendantContentSpan = when {
            hasPlateColorNick || pendantImage.isNullOrEmpty() ->
                buildHighlightText(
                    highlightText = pendantPrefix,
                    text = plainText,
                    highLightClick = onNicknameClick
                )

            else -> SpannableString(if (compact) separator else content).apply {
                // In this branch the text always starts with the separator (the separator alone in
                // compact mode, otherwise content with the separator prepended), so only the
                // separator is coloured.
                setSpan(ForegroundColorSpan(Color.parseColor("#FEDB7C")), 0, separator.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        val builder = SpannableStringBuilder()

        medalSpan?.let { builder.append(it) }
        plainMengSpan?.let { builder.append(it) }
        medalImageSpan?.let { builder.append(it) }
        plateSpan?.let { builder.append(it) }
        pkTagSpan?.let { builder.append(it) }
        if (nickname.isNotEmpty()) {
            appendMemberTag(builder, msg?.member)
        }
        colorNickSpan?.let { builder.append(it) }
        pendantNicknameSpan?.let { builder.append(it) }

        // A title tag goes after the nickname only without a colour nick; with one, both tags are
        // appended in the branch below.
        val titleSpan = when {
            fishingMengSpan != null && !hasPlateColorNick -> fishingMengSpan
            femaleOwnerSpan != null && !hasPlateColorNick -> femaleOwnerSpan
            else -> null
        }

        if (hasPlateColorNick) {
            pendantSpan?.let { builder.append(it) }
            fishingMengSpan?.let { builder.append(it) }
            femaleOwnerSpan?.let { builder.append(it) }
            pendantContentSpan?.let { builder.append(it) }
        } else {
            when {
                titleSpan != null -> {
                    // Without a pendant the nickname has not been appended yet, and it must come
                    // before the title tag.
                    if (pendantNicknameSpan == null) {
                        builder.append(buildHighlightText(
                            highlightText = nickname,
                            text = nickname,
                            highLightClick = onNicknameClick
                        ))
                    }
                    pendantSpan?.let { builder.append(it) }
                    builder.append(titleSpan)
                    // Appends the unstyled rest after the nickname, e.g. nickname "Ann" and
                    // plainText "Ann：hi" give "：hi".
                    if (nickname.length < plainText.length) {
                        builder.append(plainText.substring(nickname.length))
                    }
                }

                else -> {
                    pendantSpan?.let { builder.append(it) }
                    pendantContentSpan?.let { builder.append(it) }
                }
            }
        }

        tv.text = builder
        // Clickable spans only react to taps with a link movement method set.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    fun sendMicInvite(invite: HostMicRewardInvite?) {
        invite ?: return
        val uid = invite.member?.id
        val room = DranoLorState.currentRoom
        val roomId = room?.id
        val inMicMember = DranoLorState.currentRoom?.getMicMemberById(uid)
        // The on-mic check runs before the id checks, so a member already on mic gets that message
        // first.
        if (inMicMember != null) {
            showToast("对方已在麦上")
            return
        }
        if (roomId.isNullString()) {
            showToast("房间id为空")
            return
        }
        if (uid.isNullString()) {
            showToast("用户id为空")
            return
        }
        val miningRoom = DranoLorState.currentRoom
        // In a mining room the first empty seat among mic 2 and 3 is used; other rooms always use
        // mic 3.
        val micNum = if (miningRoom?.isJhMiningRoom() == true) {
            val midleMicIndex = (2..3).firstOrNull { index ->
                miningRoom.mic_areas?.any { it.mic_num == index && it.uid.isNullOrBlank() } == true
            }
            if (midleMicIndex == null) {
                showToast("当前没有空闲参与麦位")
                return
            }
            midleMicIndex
        } else {
            3
        }
        HttpClientManager.createService(DranoLorApi::class.java).run {
            // The result of the invite call is ignored.
            inviteMic(roomId, uid, micNum)?.enqueueResult(callback = { })
        }
    }

    /**
     * 是否为礼物卡片消息
     */
    fun isGiftCardMessage(msg: PublicLiveChatMsgBean): Boolean {
        // A gift card message carries no text content.
        return msg.meta_type == "gift_card" && msg.meta?.content.isNullOrBlank()
    }


}
