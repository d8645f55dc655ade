package com.cydanix.core.wss.msg

/** An IM message from the wss channel: its type, its msgType and the JSON content. */
data class WssMsgWrapper(
    val type: String? = null,
    val msgType: String? = null,
    val content: String? = null,
)
