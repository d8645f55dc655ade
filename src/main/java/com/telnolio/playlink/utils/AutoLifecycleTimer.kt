/*
 * Measures how long a LifecycleOwner stays resumed, adding up resumed spans in milliseconds.
 * onResume calls start(), which launches a loop in the owner's lifecycleScope that reports the
 * running total to onTick every interval ms. onPause cancels that loop and adds the current span
 * to elapsedTime. stop() is final: it sets stopped, which blocks any later start, and removes the
 * observer.
 */
package com.telnolio.playlink.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 自动绑定生命周期的计时器
 * - onResume：开始计时
 * - onPause：暂停计时（累加时间）
 * - 提供 getElapsedTime() 获取已用时间
 */
class AutoLifecycleTimer(
    private val owner: LifecycleOwner,
    private val interval: Long = 1000L,
    private val onTick: ((Long) -> Unit)? = null
) : DefaultLifecycleObserver {

    /**
     * A non-null job means a span is open; isRunning and getElapsedTime both rely on this.
     */
    private var job: Job? = null
    private var startTime: Long = 0L
    /**
     * Holds only closed spans; the open span is measured from startTime.
     */
    private var elapsedTime: Long = 0L
    private var stopped = false

    init {
        owner.lifecycle.addObserver(this)
    }

    /** 停止计时并移除生命周期监听 */
    fun stop() {
        val running = job != null
        job?.cancel()
        job = null
        // 仅在计时中时累加，避免暂停后或重复停止时重复计时
        if (running) {
            val now = System.currentTimeMillis()
            elapsedTime += now - startTime
        }
        stopped = true
        owner.lifecycle.removeObserver(this)
    }

    /** 获取已计时的总时间（毫秒） */
    fun getElapsedTime(): Long {
        // For example, elapsedTime 3000 with a resume 2000 ms ago returns 5000.
        return if (job != null) {
            elapsedTime + (System.currentTimeMillis() - startTime)
        } else {
            elapsedTime
        }
    }

    /** 是否正在计时 */
    fun isRunning(): Boolean = job != null

    /** 手动开始计时 */
    fun start() {
        // Without this guard a second call would reset startTime and lose the open span.
        if (job == null && !stopped) {
            startTime = System.currentTimeMillis()

            job = owner.lifecycleScope.launch {
                while (isActive) {
                    val now = System.currentTimeMillis()
                    val totalTime = now - startTime + elapsedTime
                    try {
                        onTick?.invoke(totalTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    delay(interval)
                }
            }
        }
    }

    // region 生命周期回调
    override fun onResume(owner: LifecycleOwner) {
        if (!stopped) start()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!stopped) {
            job?.cancel()
            job = null
            val now = System.currentTimeMillis()
            // For example, a resume at 10000 and a pause at 14000 add 4000.
            elapsedTime += now - startTime
        }
    }
    // endregion
}
