/*
 * Describes one newcomer reward item and picks its rod duration text from the first non-blank
 * source, in a fixed order.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/**
 * 新人任务奖励明细。
 */
@Keep
data class JhFishingRegisterRewardItem(
    val id: Long? = null,
    val type: Int? = null,
    val name: String? = null,
    val count: Int? = null,
    val icon: String? = null,
    val desc: String? = null,
    val expire_days: Int? = null,
    val unique_key: String? = null,
    val extra: Map<String, String>? = null,
) {
    /** 时效文案优先级：[desc]、[extra] 中的 `desc`、`bonus_desc`；都为空时有有效期天数则拼「有效期N天」，否则为默认文案 */
    fun resolveDesc(): String? {
        desc?.takeIf { it.isNotBlank() }?.let { return it }
        extra?.get("desc")?.takeIf { it.isNotBlank() }?.let { return it }
        extra?.get("bonus_desc")?.takeIf { it.isNotBlank() }?.let { return it }
        // A day count of zero or less is skipped, so the result falls through to the default text.
        expire_days?.takeIf { it > 0 }?.let { return "有效期${it}天" }
        // So this method never returns null, even though its type allows it.
        return JhFishingRegisterReward.DEFAULT_ROD_DESC
    }
}
