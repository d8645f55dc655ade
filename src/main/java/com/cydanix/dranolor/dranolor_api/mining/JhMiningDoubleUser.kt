package com.cydanix.dranolor.dranolor_api.mining

import androidx.annotation.Keep
import com.cydanix.core.common.data.member.Brand

// 挖矿双向通知用户信息 IM 模型 / Mining double user info IM model
@Keep
data class JhMiningDoubleUser(
    // 用户字符串 ID / user string ID
    val id: String? = null,
    // 用户数字 ID / user numeric ID
    val member_id: Long? = null,
    // 用户昵称 / user nickname
    val nickname: String? = null,
    // 用户头像 / user avatar
    val avatar: String? = null,
    // 品牌信息 / brand info
    val brand: Brand? = null,
)
