package com.cydanix.dranolor.dranolor_api.mining

import androidx.annotation.Keep

// 挖矿双向通知 IM 消息信封 / Mining double IM message envelope
@Keep
data class JhMiningDoubleImEnvelope(
    // 挖矿双向数据 / Mining double payload
    val jh_mining_double: JhMiningDoubleImBody? = null,
)
