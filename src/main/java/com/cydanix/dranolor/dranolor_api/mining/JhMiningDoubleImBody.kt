package com.cydanix.dranolor.dranolor_api.mining

import androidx.annotation.Keep
import app.mining2.JhMiningDoubleNotice

// 挖矿双向通知 IM 消息体 / Mining double IM message body
@Keep
data class JhMiningDoubleImBody(
    // 游戏 ID / Game ID
    val game_id: String? = null,
    // 当前用户信息 / Current user info
    val self: JhMiningDoubleUser? = null,
    // 关联用户信息 / Related user info
    val peer: JhMiningDoubleUser? = null,
    // 附加 mining 值 / Additional mining amount
    val mining_coin: Long? = null,
    // 基础金额 / Base mining amount
    val base_coin: Long? = null,
    // 总金额 / Total mining amount
    val total_coin: Long? = null,
    // 关系类型 / Relation type (friend or cp)
    val relation_type: String? = null,
) {
    // 转换为领域模型 / Map to domain notice
    // 过滤空 ID / filter out blank IDs
    // 校验关系类型 / validate relation type
    // 校验金额 / validate amounts
    fun notice(): JhMiningDoubleNotice? {
        // 校验游戏 ID 非空 / check game_id not blank
        val gameId = game_id?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // 校验自己 ID 非空 / check self ID not blank
        val selfId = self?.id?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // 校验关联 ID 与自己不同 / check peer ID differs from self
        val peerId = peer?.id?.trim()?.takeIf { it.isNotEmpty() && it != selfId } ?: return null
        // 校验关系类型合法 / check relation type is valid
        val relationType = relation_type?.takeIf {
            // Relation type must match "friend" or "cp" exactly. Unlike the IDs, it is not
            // trimmed, so any padding makes the notice fail.
            it == "friend" || it == "cp"
        } ?: return null
        // 校验附加金额为正数 / check mining amount is positive
        val addedCoin = mining_coin?.takeIf { it > 0L } ?: return null
        // 计算挖矿前金额 / calculate base before amount
        val beforeCoin = base_coin ?: addedCoin
        // 计算挖矿后金额 / calculate base after amount
        val afterCoin = beforeCoin + addedCoin
        // 基础金额须等于附加金额，并校验溢出 / base must equal added amount; check overflow
        if (beforeCoin != addedCoin || beforeCoin > Long.MAX_VALUE - addedCoin) return null
        // 校验总金额一致性 / check total consistency
        if (total_coin != null && total_coin != afterCoin) return null
        // Base must equal the added amount, so after is always double. For example, mining_coin 50
        // with base_coin null or 50 gives 50 → 100, and total_coin must then be null or 100. The
        // key "selfId:gameId" leaves out peer and relation.
        return JhMiningDoubleNotice(
            // 事件键 / event key
            "$selfId:$gameId",
            relationType,
            // 挖矿前金额 / mining before amount
            beforeCoin,
            // 挖矿后金额 / mining after amount
            afterCoin,
            // 当前用户 ID / current user ID
            selfId,
            // 关联用户 ID / related user ID
            peerId,
        )
    }
}
