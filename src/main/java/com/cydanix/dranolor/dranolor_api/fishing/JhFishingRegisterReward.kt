/*
 * Holds the newcomer task reward response and builds its display text. shouldShow decides whether
 * anything is shown at all. The rod name and rod description both read the same first matching
 * item chosen by rodReward, while the ticket text depends only on granted_ticket_count.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/**
 * 新人任务奖励响应。仅 [duplicated] 为 false 且有入场券或钓竿奖励时展示。
 */
@Keep
data class JhFishingRegisterReward(
    val duplicated: Boolean = false,
    val granted_ticket_count: Int = 0,
    val rewards: List<JhFishingRegisterRewardItem>? = null,
) {
    /** 钓竿奖励的时效文案，取自 [JhFishingRegisterRewardItem.resolveDesc] */
    fun rodDisplayDesc(): String? {
        return rodReward()?.resolveDesc()
    }

    fun rodDisplayName(): String? {
        val rod = rodReward() ?: return null
        val name = rod.name?.takeIf { it.isNotBlank() } ?: "启航竿"
        // A missing count counts as one, so a rod with a name but no count shows that name
        // followed by x1.
        val c = rod.count ?: 1
        return "${name}x$c"
    }

    fun shouldShow(): Boolean {
        if (duplicated) return false
        return granted_ticket_count > 0 || rodReward() != null
    }

    fun ticketDisplayName(): String? {
        return if (granted_ticket_count > 0) "入场券x$granted_ticket_count" else null
    }

    /** 第一个类型为钓竿（5）或未给类型、且数量未知或大于 0 的奖励 */
    private fun rodReward(): JhFishingRegisterRewardItem? {
        val list = rewards ?: return null
        return list.firstOrNull { item ->
            (item.type == 5 || item.type == null) && (item.count == null || item.count > 0)
        }
    }

    companion object {
        const val DEFAULT_ROD_DESC: String = "拉杆攻击加成+3%"
    }
}
