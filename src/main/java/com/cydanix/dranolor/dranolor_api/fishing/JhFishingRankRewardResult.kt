/*
 * Holds rank reward entries by role and flattens them into one ordered list for display.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/**
 * 捕鱼榜单奖励结果。
 */
@Keep
data class JhFishingRankRewardResult(
    val day_key: String? = null,
    val settled: Boolean = false,
    val personal: JhFishingRankRewardEntry? = null,
    val partner: List<JhFishingRankRewardEntry>? = null,
    val host: JhFishingRankRewardEntry? = null,
    val promoter: JhFishingRankRewardEntry? = null
) {
    /**
     * Order is personal, each partner in list order, host, then promoter; nulls and entries
     * without rewards are skipped, so the list may be empty.
     */
    fun toShowQueue(): List<JhFishingRankRewardEntry> {
        val result = mutableListOf<JhFishingRankRewardEntry>()
        personal?.takeIf { it.hasRewards() }?.let { result.add(it) }
        partner.orEmpty().filter { it.hasRewards() }.forEach { result.add(it) }
        host?.takeIf { it.hasRewards() }?.let { result.add(it) }
        promoter?.takeIf { it.hasRewards() }?.let { result.add(it) }
        return result
    }
}
