/*
 * Each tick re-reads the Long timestamp stored in the growth-task root view's tag and passes it to
 * the card view to refresh the remaining time.
 */
package com.cydanix.msg.msg_api.view

import com.cydanix.msg.msg_api.databinding.ConversationHeaderGrowthTaskViewBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * 每次 tick：读取根布局 tag 中的时间戳，刷新成长任务提示条的剩余时间
 */
internal class GrowthRemainTimeCollector(
    private val binding: ConversationHeaderGrowthTaskViewBinding,
    private val view: ConversationHeaderCardView
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A missing or non-Long tag yields 0L instead of failing the cast.
        val onlineTime = binding.root.tag as? Long ?: 0L
        view.refreshGrowthRemainTime(onlineTime)
    }
}
