/*
 * Each tick reads the Long end time from the end-time view's tag and hands it to the card view; a
 * null binding, null view or non-Long tag becomes 0L.
 */
package com.cydanix.msg.msg_api.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * 每次 tick：读取结束时间视图 tag 中的时间戳，刷新师徒任务区的结束时间
 */
internal class ShituEndTimeCollector(
    private val view: ConversationHeaderCardView
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val endTime = view.shituTaskBinding?.endTimeView?.tag as? Long ?: 0L
        view.refreshEndTime(endTime)
    }
}
