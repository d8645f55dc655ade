package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/**
 * 钓鱼 IM 消息 payload，所有字段可空。
 *
 * 字段名保持 snake_case。
 */
@Keep
data class JhFishingImPayload(
    val reason: String? = null,
    val reeler_id: Long? = null,
    val caster_id: Long? = null,
    val reeler_ready: Boolean? = null,
    val caster_ready: Boolean? = null,
    val abort_member_id: Long? = null,
    val ban_until_ms: Long? = null,
    val day_abort_cnt: Int? = null,
    val host_absent: Boolean? = null,
    val stay_coin_gained: Int? = null,
    val quit_coin_reversed: Int? = null,
    val fish_coin_reeler: Int? = null,
    val fish_coin_caster: Int? = null,
    val result: String? = null,
    val fish_name: String? = null,
    val fish_icon: String? = null,
    val rarity: String? = null,
    val coin: Int? = null,
    val silver: Int? = null
)
