package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

/**
 * 钓鱼麦位成员信息
 */
@Keep
data class JhFishingSeatMember(
    val member_id: Long = 0L,
    val id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val rod_icon: String? = null,
)
