package com.cydanix.msg.msg_api.conversation

import dorbero.EventTracker
import event.ShowReportEvent

class ReportConfirmAction(
    private val f: ConversationFragment,
    private val target: ShowReportEvent?,
) : () -> Unit {
    override fun invoke() {
        EventTracker.instance.trackElementClick("确认举报用户弹窗", "拉黑")
        // A missing conversation or user gives empty ids, but the block request is still sent.
        val memberId = f.conversation?.user?.id ?: ""
        val targetIdStr = f.conversation?.user?.member_id?.toString() ?: ""
        f.repository.blockUser(memberId, targetIdStr, ClearRiskHintCallback(target, f))
    }
}
