/*
 * Finishes a locally sent public chat message when its send completes. It records success or
 * failure on the bean, marks risk-refused failures, and takes the server's id and timestamp. In a
 * mining room it also passes the bean to the mining game view model. It then refreshes the message
 * row on the UI thread and finally hands the raw result to the optional caller callback.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import dranolor.state.DranoLorState

class ChatMsgSendCallback(
    private val bean: PublicLiveChatMsgBean,
    private val fragment: PublicLiveFragment,
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, data: Any?) {
        val sendStatus: Int = if (success) PublicLiveChatMsgBean.SEND_STATUS_SUCCESS else PublicLiveChatMsgBean.SEND_STATUS_FAILED
        bean.sendStatus = sendStatus
        if (!success && fragment.isChatRiskRefused(data)) {
            bean.status = 2
            bean.risk_tip = fragment.resolveChatRiskTip(data)
        }
        if (success) {
            val result: PublicLiveChatMsgBean? = data as? PublicLiveChatMsgBean
            if (result != null) {
                // Server values replace the local ones only when non-null, so a result missing
                // either field keeps the local value.
                bean.msg_id = result.msg_id ?: bean.msg_id
                bean.timestamp_ms = result.timestamp_ms ?: bean.timestamp_ms
            }
        }
        if (DranoLorState.currentRoom?.isJhMiningRoom() == true) {
            fragment.jhMiningGameViewModel.onRoomChatMessage(bean)
        }
        // On the main thread the update runs inline, otherwise it is posted; if the activity is
        // null it is skipped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            fragment.updateChatMsgSendStatus(bean.localMsgId, sendStatus)
        } else {
            fragment.getActivity()?.runOnUiThread {
                fragment.updateChatMsgSendStatus(bean.localMsgId, sendStatus)
            }
        }
        this.callback?.invoke(success, data)
    }
}
