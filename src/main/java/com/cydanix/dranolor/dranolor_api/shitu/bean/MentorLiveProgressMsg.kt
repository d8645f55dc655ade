/*
 * Gson-mapped bean for a room message that carries a live-progress payload and a room reference.
 * The room reference type is shared with RoomAvatarBubbleMsg. Its nested class turns raw second
 * counts into a single completion check.
 */
package com.cydanix.dranolor.dranolor_api.shitu.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

@Keep
class MentorLiveProgressMsg : BaseBean() {

    @SerializedName("msgType")
    var msgType: String? = null

    @SerializedName("mentor_live_progress")
    var mentor_live_progress: MentorLiveProgress? = null

    /**
     * Reuses the RoomRef type from RoomAvatarBubbleMsg, so the room id arrives as a string.
     */
    var room: RoomAvatarBubbleMsg.RoomRef? = null

    @Keep
    class MentorLiveProgress : BaseBean() {
        var unlocked: Boolean = false
        var btn_status: Int = 0
        var live_seconds: Int = 0
        var live_target_seconds: Int = 0
        var has_mic_reward_quota: Boolean = false
        var mic_reward_score: Int = 0
        var mic_reward_target_seconds: Int = 0
        var teacher_first_bind_award: Int = 0
        var student_first_bind_award: Int = 0
        var teacher_finish_mentor_award: Int = 0
        var student_finish_mentor_award: Int = 0
        var graduate_reward_score: Int = 0
        var member_id: Long = 0
        var teacher_id: Long = 0
        var unlock_expire_at: Long = 0

        /**
         * An unlocked flag wins outright. Otherwise the clamped values are compared: live 900
         * against target 900 counts as complete, while a record with 0 live seconds and a target
         * of 0 does not, because that target is read as 1.
         */
        fun isProgressCompleted(): Boolean {
            if (unlocked) {
                return true
            }
            return resolveLiveSeconds() >= resolveTargetSeconds()
        }

        /**
         * Floors the target at 1, so a missing or zero target is never reached before any time has
         * been counted.
         */
        fun resolveTargetSeconds(): Int {
            return live_target_seconds.coerceAtLeast(1)
        }

        /**
         * Treats a negative count as 0.
         */
        fun resolveLiveSeconds(): Int {
            return live_seconds.coerceAtLeast(0)
        }
    }
}
