/*
 * Holds room earnings and reward progress. Most fields are writable only inside the class, so
 * callers cannot assign them. Earnings is immutable, and isShowReward derives visibility from
 * whether progress is present.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class RoomRewardInfoBean : BaseBean() {
    /**
     * Unlike the other fields, earnings has a public setter, so callers can replace it.
     */
    var earnings: Earnings? = null
    var progress: Progress? = null
        private set
    var double_deadline_unix_s: Long = 0
        private set
    var my_family_id: Int = 0
        private set
    var target_family_id: Int? = null
        private set
    var is_double: Boolean = false
        private set

    /** progress 不为空时展示收益进度 */
    val isShowReward: Boolean
        get() = progress != null

    /**
     * 收益
     */
    class Earnings(
        @SerializedName("gold_val") val goldVal: Long,
        val gold_second_production: Long,
        @SerializedName("red_packet") val redPacket: Long,
        @SerializedName("add_rate") val addRate: Float
    ) : BaseBean()

    /**
     * 收益进度
     */
    class Progress : BaseBean() {
        @SerializedName("member_id")
        var memberId: Long = 0L
            private set

        /** 本轮总进度，默认 300000 */
        @SerializedName("round_total_progress")
        val roundTotalProgress: Long = 5 * 60L * 1_000L

        /** 本轮结束时间戳(秒) */
        @SerializedName("round_end_unix_s")
        var roundEndUnixS: Long = 0L
            private set
    }
}
