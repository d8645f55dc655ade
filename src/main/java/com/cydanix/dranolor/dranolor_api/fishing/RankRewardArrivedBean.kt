/*
 * Turns an incoming DranoLorIMBean message into a RankRewardArrivedBean and supplies the text its
 * reward dialog shows. parse is the only step that filters input: it rejects payloads without a
 * supported activity type and fills any other missing numbers with zero. The display helpers then
 * derive labels and strings from the stored fields without changing them.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean

import java.util.Locale

@Keep
data class RankRewardArrivedBean(
    val uniq_msg_id: String? = null,
    val activity_type: Long = 0L,
    val rank: Int = 0,
    val reward_type: Int = 0,
    val reward_icon: String? = null,
    val reward_count: Long = 0L,
    val family_name: String? = null,
    val family_reward_total: Long = 0L,
    val contribution_bp: Int = 0
) {
    fun isFamilyCooking(): Boolean = activity_type == ACTIVITY_FAMILY_COOKING

    /**
     * Maps each activity constant to its own fixed board label. Any other value falls back to the
     * generic label, though beans built by parse always hold a mapped value.
     */
    fun boardName(): String = when (activity_type) {
        ACTIVITY_ENTERTAINMENT_PARTNER -> "娱乐搭档榜"
        ACTIVITY_FISHING_PERSONAL -> "钓鱼个人榜"
        ACTIVITY_MINING_PERSONAL -> "挖矿个人榜"
        ACTIVITY_FAMILY_COOKING -> "家族烹饪赛"
        ACTIVITY_FAMILY_CHEF -> "家族厨神榜"
        else -> "榜单"
    }

    /**
     * Only REWARD_TYPE_SILVER selects the first label; every other reward_type, including the
     * default 0, gets the second.
     */
    fun rewardAssetName(): String = if (reward_type == REWARD_TYPE_SILVER) "银币" else "红钻"

    fun rewardCountText(): String = reward_count.toString()

    // contribution_bp is in basis points, shown as a percentage with two decimals
    fun contributionPercentText(): String = String.format(Locale.CHINA, "%.2f%%", contribution_bp / 100.0)

    fun familyRewardTotalText(): String = family_reward_total.toString()

    companion object {
        const val ACTIVITY_ENTERTAINMENT_PARTNER = 1L
        const val ACTIVITY_FISHING_PERSONAL = 2L
        const val ACTIVITY_MINING_PERSONAL = 3L
        const val ACTIVITY_FAMILY_COOKING = 4L
        const val ACTIVITY_FAMILY_CHEF = 5L
        const val REWARD_TYPE_SILVER = 16

        fun parse(data: DranoLorIMBean): RankRewardArrivedBean? {
            val type = data.activity_type ?: return null
            // This range check depends on the five activity constants being the consecutive values
            // 1 to 5, so an activity_type of 0 or 6 returns null.
            val supported = type in ACTIVITY_ENTERTAINMENT_PARTNER..ACTIVITY_FAMILY_CHEF
            if (!supported) return null
            return RankRewardArrivedBean(
                uniq_msg_id = data.uniq_msg_id,
                activity_type = type,
                rank = data.rank ?: 0,
                reward_type = data.reward_type ?: 0,
                reward_icon = data.reward_icon,
                reward_count = data.reward_count ?: 0L,
                family_name = data.family_name,
                family_reward_total = data.family_reward_total ?: 0L,
                contribution_bp = data.contribution_bp ?: 0
            )
        }
    }
}
