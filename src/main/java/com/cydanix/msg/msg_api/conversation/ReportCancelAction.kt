/*
 * Cancel handler for the report confirmation popup that only records an analytics click.
 */
package com.cydanix.msg.msg_api.conversation

import dorbero.EventTracker

object ReportCancelAction : () -> Unit {
    override fun invoke() {
        EventTracker.instance.trackElementClick("确认举报用户弹窗", "取消")
    }
}
