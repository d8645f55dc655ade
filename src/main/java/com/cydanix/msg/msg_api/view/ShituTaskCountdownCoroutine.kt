/*
 * Drives the end-time refresh by collecting the card view's ticker flow, suspending until the flow
 * completes or is cancelled.
 */
package com.cydanix.msg.msg_api.view

/**
 * 师徒任务区倒计时：收集 [ConversationHeaderCardView.countdownTickerFlow]，每次 tick 刷新结束时间
 */
internal suspend fun shituTaskCountdownCoroutine(view: ConversationHeaderCardView) {
    view.countdownTickerFlow().collect(ShituEndTimeCollector(view))
}
