/*
 * Turns a member's state into a live-room guide summary and decides whether that guide and an
 * entry bonus should be shown. buildGuideSummary copies the state into fresh summary, room and
 * bonus objects. shouldShowGuide then gates display through app availability, status, room id and
 * mic state, in that order. formatAmount renders a fen amount divided by 100 with the fewest
 * decimals needed.
 */
package app.badge

import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.msg.bean.ChatLiveEnterBonus
import com.cydanix.msg.msg_common.msg.bean.ChatLiveGuideRoom
import com.cydanix.msg.msg_common.msg.bean.ChatLiveGuideSummary
import strings.StringUtils
import app.env.AppInfo

object LiveGuideHelper {
    @JvmField
    val allowedModes: Set<Int> = setOf(
        22,
        31
    )

    /**
     * Zero or negative input gives "0". Whole hundreds drop the decimals: 1500 gives "15". A
     * trailing zero keeps one decimal: 1550 gives "15.5". Otherwise two decimals are kept: 1555
     * gives "15.55". String.format uses the default locale, so the separator may be a comma.
     */
    fun formatAmount(fen: Long): String {
        if (fen <= 0L) {
            return "0"
        }
        if (fen % 100L == 0L) {
            return (fen / 100L).toString()
        }
        val value = fen / 100.0
        return if (fen % 10L == 0L) {
            String.format("%.1f", value)
        } else {
            String.format("%.2f", value)
        }
    }

    /**
     * A null memberState gives null. An empty preview or tag_name is stored as null, so consumers
     * only need a null check. room and enter_bonus are set only when the state has them.
     */
    fun buildGuideSummary(
        targetIdOverride: String?,
        memberState: MemberStateExtModel?
    ): ChatLiveGuideSummary? {
        val state = memberState ?: return null
        val room = state.room
        val guideSummary = ChatLiveGuideSummary().apply {
            target_id = targetIdOverride ?: state.user_id
            status = state.status
        }

        room?.let {
            guideSummary.room = ChatLiveGuideRoom().apply {
                room_id = it.room_id
                room_type = it.room_type
                mode = it.mode
                mic_state = it.mic_state
                preview = if (StringUtils.isEmpty(it.preview)) null else it.preview
                nickname = it.nickname
                avatar_url = it.avatar_url
                tag_name = if (StringUtils.isEmpty(it.tag_name)) null else it.tag_name
                lock_state = it.lock_state
                online_count = it.online_count
                avatar_icons = it.avatar_icons
            }
        }

        state.enter_bonus?.let {
            guideSummary.enter_bonus = ChatLiveEnterBonus().apply {
                amount = it.amount
            }
        }

        return guideSummary
    }

    /**
     * A null mode is rejected. Otherwise only values in allowedModes pass: 22 returns true and 23
     * returns false.
     */
    fun isAllowedMode(mode: Int?): Boolean {
        return mode != null && allowedModes.contains(mode)
    }

    fun isLiveAvailable(): Boolean {
        return AppInfo.isAnyKnownApp
    }

    fun isMicActive(micState: Int): Boolean {
        return micState == 1 || micState == 2
    }

    fun shouldShowGuide(guideSummary: ChatLiveGuideSummary?): Boolean {
        if (!isLiveAvailable()) {
            return false
        }
        // The checks run cheapest first, and each one rejects on its own. A null or non-positive
        // room_id fails before mic_state is read.
        val summary = guideSummary ?: return false
        if (summary.status != 2) {
            return false
        }
        val room = summary.room ?: return false
        val roomId = room.room_id
        if (roomId == null || roomId <= 0) {
            return false
        }
        return isMicActive(room.mic_state)
    }

    fun hasEnterBonus(bonus: ChatLiveEnterBonus?): Boolean {
        // A null bonus or a null amount counts as 0, so only a strictly positive amount returns
        // true.
        return (bonus?.amount ?: 0L) > 0L
    }
}
