/*
 * Describes one rank reward entry, with type checks and a Chinese board name mapped from its type
 * string.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingRankRewardEntry(
    val type: String? = null,
    val rank: Int = 0,
    val rewards: List<JhFishingRankRewardGift>? = null,
    val friend_id: Long? = null,
    val friend_nickname: String? = null,
    val friend_avatar: String? = null,
    val host_level_name: String? = null,
) {
    /**
     * A null list and an empty list both count as having no rewards.
     */
    fun hasRewards(): Boolean = !rewards.isNullOrEmpty()
    fun isPromoter(): Boolean = type == TYPE_PROMOTER
    fun isPartner(): Boolean = type == TYPE_PARTNER
    /**
     * A null or unknown type falls back to the same name as TYPE_PERSONAL.
     */
    fun boardName(): String = when (type) {
        TYPE_PROMOTER -> "钓鱼推广官活动"
        TYPE_PERSONAL -> "个人榜"
        TYPE_PARTNER -> "密友榜"
        TYPE_HOST -> "传奇房主榜"
        else -> "个人榜"
    }

    companion object {
        const val TYPE_PROMOTER = "promoter"
        const val TYPE_PERSONAL = "personal"
        const val TYPE_PARTNER = "partner"
        const val TYPE_HOST = "host"
    }
}
