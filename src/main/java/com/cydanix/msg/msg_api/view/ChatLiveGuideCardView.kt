/*
 * Shows a tappable card that invites the user into a live room, filled from a ChatLiveGuideSummary
 * and the chat's target and attachment ids. bind stores all three values, then either hides the
 * card or restyles it and fills the cover, name, member avatars, online count and bonus from the
 * summary. Those stored fields are shared with joinRoom, which both click listeners call, so a tap
 * always uses the values from the latest bind. hide clears the summary, which makes any later tap
 * do nothing until bind runs again.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_api.databinding.MsgViewChatLiveGuideCardBinding
import com.cydanix.msg.msg_common.msg.bean.ChatLiveGuideSummary
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader
import app.badge.LiveGuideHelper
import app.res.values.ValueIdsSenary
import router.Router

class ChatLiveGuideCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attached at once, so the layout's views exist before
     * init wires the listeners.
     */
    private val binding = MsgViewChatLiveGuideCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last bound values, kept only so joinRoom can read them when the user taps.
     */
    private var summary: ChatLiveGuideSummary? = null
    private var targetId: String? = null
    private var attachmentId: String? = null

    init {
        // Starts hidden, so the card never shows before a bind that passes the guide check.
        visibility = GONE
        // Clipping is turned off on this view and the layout root, so children may draw past their
        // parents' bounds.
        clipChildren = false
        clipToPadding = false
        binding.root.clipChildren = false
        binding.root.clipToPadding = false
        // Tapping the extra image and tapping the card itself both lead to joinRoom.
        binding.imageExtra.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                joinRoom()
            }
        })
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                joinRoom()
            }
        })
    }

    /**
     * Stores the arguments before the visibility check, so even a hidden card keeps the latest
     * target and attachment ids.
     */
    fun bind(summary: ChatLiveGuideSummary?, targetId: String?, attachmentId: String?) {
        this.summary = summary
        this.targetId = targetId
        this.attachmentId = attachmentId
        // The helper is asked first and may receive null; the separate null test lets the calls
        // below use summary as non-null.
        if (!LiveGuideHelper.shouldShowGuide(summary) || summary == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        applyTheme(summary.room?.mode)
        bindCoverAndName(summary)
        bindMembers(summary)
        bindBonus(summary)
    }

    fun hide() {
        summary = null
        visibility = GONE
    }

    /**
     * Picks the active or inactive background and images, depending on whether the helper allows
     * the room mode; the accent image and body text are hidden on every bind.
     */
    private fun applyTheme(mode: Int?) {
        val allowed = LiveGuideHelper.isAllowedMode(mode)
        binding.contentLayout.setBackgroundResource(
            if (allowed) ValueIdsSenary.contentBgActive else ValueIdsSenary.contentBgInactive
        )
        binding.imageExtra.setImageResource(
            if (allowed) ValueIdsSenary.extraImageActive else ValueIdsSenary.extraImageInactive
        )
        binding.imageCorner.setImageResource(
            if (allowed) ValueIdsSenary.cornerImageActive else ValueIdsSenary.cornerImageInactive
        )
        binding.imageAccent.isVisible = false
        binding.bodyText.isVisible = false
    }

    private fun bindCoverAndName(summary: ChatLiveGuideSummary) {
        val room = summary.room
        // Prefer the room preview, fall back to the host avatar
        val preview = room?.preview?.takeIf { it.isNotBlank() } ?: room?.avatar_url
        binding.actionText.text = room?.nickname.orEmpty()
        // With no preview and no avatar URL, the default avatar is set directly and no load is
        // started.
        if (!preview.isNullOrBlank()) {
            ImageLoader.load(binding.roundImage, preview, ValueIdsSenary.defaultAvatar, radius = 7)
        } else {
            binding.roundImage.setImageResource(ValueIdsSenary.defaultAvatar)
        }
    }

    private fun bindMembers(summary: ChatLiveGuideSummary) {
        val room = summary.room
        val avatars = room?.avatar_icons.orEmpty()
        val onlineCount = room?.online_count
        // At most three avatar slots; all are hidden first, so slots left over from an earlier
        // bind do not stay visible.
        val memberViews = listOf(binding.imageTop, binding.imageStart, binding.imageEnd)
        memberViews.forEach { it.isVisible = false }
        avatars.take(3).forEachIndexed { index, url ->
            val target = memberViews.getOrNull(index)
            if (target != null) {
                target.isVisible = true
                loadAvatar(target, url)
            }
        }
        // Equals the number of avatars actually placed, from 0 to 3.
        val shownCount = avatars.take(3).size
        // Number of online members not shown as an avatar
        if (onlineCount != null && onlineCount > 0 && shownCount > 0) {
            // For example, 150 online with 3 avatars gives 147, shown as "99+"; 5 online with 2
            // avatars gives "+3"; 2 online with 3 avatars gives 0, and the title stays hidden.
            val hiddenCount = (onlineCount - shownCount).coerceAtLeast(0)
            if (hiddenCount > 0) {
                binding.titleText.isVisible = true
                binding.titleText.text = if (hiddenCount > 99) "99+" else "+$hiddenCount"
            } else {
                binding.titleText.isVisible = false
            }
        } else {
            binding.titleText.isVisible = false
        }
        // The footer shows the count only when it is positive; a null or zero count hides it.
        binding.footerText.isVisible = onlineCount != null && onlineCount > 0
        if (binding.footerText.isVisible) {
            binding.footerText.text = "${onlineCount}人在线"
        }
        // The divider shows if either the avatar row or the online count has something to show.
        binding.divider.isVisible = shownCount > 0 || onlineCount != null && onlineCount > 0
    }

    private fun bindBonus(summary: ChatLiveGuideSummary) {
        val bonus = summary.enter_bonus
        if (!LiveGuideHelper.hasEnterBonus(bonus)) {
            binding.cardFrame.isVisible = false
            return
        }
        binding.cardFrame.isVisible = true
        // The bonus is asserted non-null at this point, so this line depends on the helper check
        // above having passed.
        binding.subtitleText.text = "${LiveGuideHelper.formatAmount(bonus!!.amount)}元"
    }

    private fun loadAvatar(target: ImageView, url: String?) {
        if (url.isNullOrBlank()) {
            target.setImageResource(ValueIdsSenary.defaultAvatar)
            return
        }
        ImageLoader.load(target, url, ValueIdsSenary.defaultAvatar, true)
    }

    /**
     * Quietly does nothing after hide, before any bind, or when the room or its id is missing or
     * not positive.
     */
    private fun joinRoom() {
        val ref = summary ?: return
        val room = ref.room ?: return
        val roomId = room.room_id ?: return
        if (roomId <= 0) return
        Router.build("/live/join")
            .withParam(
                "live_params",
                LiveParamsBean().apply {
                    title = "msg_detail_page"
                    room_id = roomId
                    room_type = room.room_type
                    n_type = 1
                    // The target and attachment ids come from the last bind, not from the summary.
                    target_id = targetId
                    enter_type = "chat_live_card"
                    attachment_id = attachmentId
                }
            )
            .navigate()
    }
}
