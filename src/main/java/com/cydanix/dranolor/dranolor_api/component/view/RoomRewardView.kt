/*
 * Shows a gold count, a pair of double-reward badges and two countdown rings. A single coroutine
 * moves the two rings in step. The loop reads Clock once per second until endTime passes, then
 * fills both rings and runs onFinish. Only one job is kept, and the caller's scope bounds its
 * lifetime.
 */
package com.cydanix.dranolor.dranolor_api.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.ViewRoomRewardBinding
import app.clock.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RoomRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding = ViewRoomRewardBinding.inflate(LayoutInflater.from(context), this, true)

    private var countDownJob: Job? = null

    /**
     * 设置双倍图标是否可见
     */
    fun setDoubleViewVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.x21, isVisible)
        ViewUtils.setVisible(binding.x22, isVisible)
    }

    /**
     * 设置金币数量
     */
    fun setGoldCount(text: String) {
        binding.goldCount.text = text
    }

    /**
     * 开始倒计时
     * @param scope 决定了倒计时的周期范围
     * @param duration 总时长，单位毫秒
     * @param endTime 结束时间戳，单位毫秒
     * @param onFinish 倒计时结束后的回调
     */
    fun startCountDown(scope: CoroutineScope, duration: Long, endTime: Long, onFinish: () -> Unit) {
        // This cancels any earlier loop so two loops never update the same rings.
        stopCountDown()
        binding.countdownCircle1.duration = duration
        binding.countdownCircle2.duration = duration
        countDownJob = scope.launch {
            // Example: endTime 10000 and duration 5000 give startTime 5000. At now 7000, 2000 ms
            // have passed, which is progress 0.4.
            val startTime = endTime - duration
            var now = Clock.now()
            // If endTime has already passed, the loop is skipped and the rings fill and onFinish
            // runs at once.
            while (now <= endTime) {
                val passTime = now - startTime
                binding.countdownCircle1.setPassTime(passTime)
                binding.countdownCircle2.setPassTime(passTime)
                // Because of this delay, the last tick can land up to one second after endTime.
                delay(1000)
                now = Clock.now()
            }
            binding.countdownCircle1.setProgress(1f)
            binding.countdownCircle2.setProgress(1f)
            onFinish.invoke()
        }
    }

    /**
     * 停止倒计时
     */
    fun stopCountDown() {
        // Cancelling while the job is suspended in delay ends it, so onFinish is not called.
        countDownJob?.cancel()
    }
}
