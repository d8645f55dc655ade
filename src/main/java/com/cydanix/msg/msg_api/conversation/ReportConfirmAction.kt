/*
 * Confirm handler of the report popup. It records a click, blocks the chat partner, then clears
 * the reported message's risk hint if blocking succeeds.
 */
package com.cydanix.msg.msg_api.conversation

import dorbero.EventTracker
import event.ShowReportEvent

class ReportConfirmAction(
    private val fragment: ConversationFragment,
    private val target: ShowReportEvent?,
) : () -> Unit {
    override fun invoke() {
        EventTracker.instance.trackElementClick("确认举报用户弹窗", "拉黑")
        // Missing ids become empty strings.
        val memberId = fragment.conversation?.user?.id ?: ""
        val targetIdStr = fragment.conversation?.user?.member_id?.toString() ?: ""
        fragment.repository.blockUser(memberId, targetIdStr, ClearRiskHintCallback(target, fragment))
    }
}
