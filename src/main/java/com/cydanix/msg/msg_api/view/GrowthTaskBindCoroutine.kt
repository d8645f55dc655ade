package com.cydanix.msg.msg_api.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.cydanix.msg.msg_api.databinding.ConversationHeaderGrowthTaskViewBinding

/**
 * 成长任务提示条的倒计时：
 * 在 [owner] 处于 STARTED 状态时收集 [ConversationHeaderCardView.countdownTickerFlow]；
 * 每次 tick 读取 [ConversationHeaderGrowthTaskViewBinding.getRoot] 根布局 tag 中的时间戳，
 * 刷新剩余时间
 */
internal suspend fun growthTaskBindCoroutine(
    owner: LifecycleOwner,
    view: ConversationHeaderCardView,
    binding: ConversationHeaderGrowthTaskViewBinding,
) {
    // Collection stops below STARTED and restarts on return, so no ticks run in the background.
    // This call suspends until the owner is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        view.countdownTickerFlow().collect(GrowthRemainTimeCollector(binding, view))
    }
}
