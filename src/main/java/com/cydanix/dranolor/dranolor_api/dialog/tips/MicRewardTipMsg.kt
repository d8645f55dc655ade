/*
 * Message body deserialized by Gson from snake_case keys; task_type selects how the numbers are
 * read, and isFishingTicket and isRedPacket test it against the two constants.
 */
package com.cydanix.dranolor.dranolor_api.dialog.tips

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

/**
 * 接收上麦奖励任务完成提示消息体
 */
@Keep
class MicRewardTipMsg : BaseBean() {
    companion object {
        /** 任务类型：垂钓券 */
        const val TASK_TYPE_FISHING_TICKET = "fishing_ticket"

        /** 任务类型：红包 */
        const val TASK_TYPE_MIC_RED_PACKET = "mic_red_packet"
    }

    /** 本次已领取奖励，垂钓券为数量，红包为金额 */
    @SerializedName("claimed_reward")
    var claimedReward: Long = 0

    /** 已连麦分钟数 */
    @SerializedName("live_mins")
    var liveMins: Int = 0

    /** 剩余连麦分钟数 */
    @SerializedName("remain_mins")
    var remainMins: Int = 0

    /** 再次达成后可领取的奖励 */
    @SerializedName("remain_reward")
    var remainReward: Long = 0

    /** 消息类型 */
    @SerializedName("msgType")
    var msgType: String? = null

    /** 任务类型 */
    @SerializedName("task_type")
    var taskType: String? = null

    /**
     * Both flags are false when taskType is null or any other string, so callers that branch on
     * one flag treat such messages as the other kind.
     */
    val isFishingTicket: Boolean
        get() = taskType == TASK_TYPE_FISHING_TICKET

    val isRedPacket: Boolean
        get() = taskType == TASK_TYPE_MIC_RED_PACKET
}
