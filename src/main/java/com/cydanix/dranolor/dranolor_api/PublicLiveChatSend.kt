package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ApiResult
import restaurant.JhRestaurantChatUpsert

/**
 * A room chat the server refused: its answer is an [ApiResult] (a lost connection gives none).
 * The message is then marked refused, with the server's words as its tip.
 */
internal fun PublicLiveFragment.isChatRiskRefused(data: Any?): Boolean = data is ApiResult

internal fun PublicLiveFragment.resolveChatRiskTip(data: Any?): String? = (data as? ApiResult)?.error

/** The message [localMsgId] shown in the room's list turns sent, failed or sending ([PublicLiveChatMsgBean] SEND_STATUS_*). */
internal fun PublicLiveFragment.updateChatMsgSendStatus(localMsgId: String?, status: Int) {
    mBinding?.messageView?.updateMessageSendStatus(localMsgId, status)
}

/** [msg] as the server's answer left it: sent or failed, refused with its tip, and the server's id of the message. */
internal fun PublicLiveFragment.copySendResult(msg: JhRestaurantChatUpsert, success: Boolean, data: Any?): JhRestaurantChatUpsert {
    val refused = !success && isChatRiskRefused(data)
    return msg.copy(
        sendStatus = if (success) PublicLiveChatMsgBean.SEND_STATUS_SUCCESS else PublicLiveChatMsgBean.SEND_STATUS_FAILED,
        riskRejected = refused,
        riskTip = if (refused) resolveChatRiskTip(data) else null,
        serverMsgId = (data as? PublicLiveChatMsgBean)?.msg_id?.toString() ?: msg.serverMsgId
    )
}
