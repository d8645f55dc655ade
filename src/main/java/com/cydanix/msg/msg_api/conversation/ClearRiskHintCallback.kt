/*
 * After a successful block, disables the reported message's risk hint in the repository and in
 * every loaded copy of that message, then redraws the list.
 */
package com.cydanix.msg.msg_api.conversation

import event.ShowReportEvent
import app.kit.JsonUtils

class ClearRiskHintCallback(
    private val target: ShowReportEvent?,
    private val fragment: ConversationFragment,
) : (Boolean) -> Unit {
    override fun invoke(blocked: Boolean) {
        if (!blocked) return
        val targetMessage = target ?: return
        val messageId = targetMessage.messageId ?: return
        fragment.repository.disableRiskHint(messageId)
        for (msg in fragment.msgList) {
            if (msg.msgId == messageId) {
                val hint = msg.riskHint
                hint?.enable = false
                // The hint is written back as JSON so the stored hint matches the edited object.
                msg.setRiskHint(JsonUtils.toJson(hint))
            }
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
