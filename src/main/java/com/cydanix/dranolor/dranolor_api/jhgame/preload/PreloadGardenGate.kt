/*
 * Holds back a preload callback until one of three things happens first: a garden open result
 * arrives on the event bus, the garden is found disabled, or a timeout fires. Callers ask through
 * requestFastPreload or deferUntilReleased; a false answer marks the preload as deferred and
 * starts the single timeout. Release happens once per session. It posts onReleased to the main
 * thread only if a preload was deferred, the switch is on and a member is logged in.
 * ensureSubscribed must run before event results can count, and reset reopens the gate for the
 * next session.
 */
package com.cydanix.dranolor.dranolor_api.jhgame.preload

import android.os.Handler
import android.os.Looper
import app.eventbus.FlowEventBus
import logging.Logger2
import app.model.GardenOpenEvent
import app.session2.MemberSession
import com.cydanix.ChannelRiskHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 花园开关门控：成功/失败/已隐藏后再允许 room preload
 */
class PreloadGardenGate(
    private val logTag: String,
    private val timeoutMs: () -> Long,
    private val preloadSwitchOn: () -> Boolean,
    private val onReleased: () -> Unit,
) {
    private val released = AtomicBoolean(false)
    private val deferred = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null while a timeout is posted; scheduleTimeout checks it so that a second delay is
     * never stacked on the first.
     */
    private var pendingTimeout: Runnable? = null
    private val subscribed = AtomicBoolean(false)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private fun release(reason: String) {
        // compareAndSet lets only the first release proceed, even when the event, timeout and
        // hidden-garden paths all fire.
        if (!released.compareAndSet(false, true)) return
        cancelTimeout()
        Logger2.i(logTag, "garden gate released reason=$reason")
        // getAndSet clears the deferred flag as it reads it, so a deferred preload runs at most
        // once; the switch and login state are checked at release time, not when the preload was
        // deferred.
        if (deferred.getAndSet(false) && preloadSwitchOn() && MemberSession.isLoggedIn()) {
            Logger2.i(logTag, "garden gate: run deferred preload")
            handler.post { onReleased() }
        }
    }

    fun forceRelease(reason: String) {
        release(reason)
    }

    /**
     * 已隐藏花园时立即释放门控，否则开始超时计时
     */
    fun armGardenGate(source: String) {
        if (!preloadSwitchOn()) {
            return
        }
        if (released.get()) {
            return
        }
        if (!ChannelRiskHelper.isGardenEnabled()) {
            release("garden_hidden:$source")
            return
        }
        scheduleTimeout()
        Logger2.i(logTag, "armGardenGate source=$source timeoutMs=${timeoutMs()} released=${released.get()}")
    }

    fun reset() {
        cancelTimeout()
        // Lets the gate be released again; the event subscription stays in place.
        released.set(false)
        deferred.set(false)
        Logger2.i(logTag, "garden gate reset for next session")
    }

    /**
     * 门控未开启时延后预加载；门控已开启时可立即执行
     */
    fun deferUntilReleased(): Boolean {
        if (released.get()) return true
        deferred.set(true)
        scheduleTimeout()
        Logger2.i(logTag, "preload: skip, waiting garden gate")
        return false
    }

    /**
     * 发起快速预加载：
     * - 已放行：返回 true
     * - 已隐藏花园：立即放行并返回 true
     * - 否则：延后到花园门控放行
     */
    fun requestFastPreload(source: String): Boolean {
        if (released.get()) return true
        if (!ChannelRiskHelper.isGardenEnabled()) {
            release("garden_hidden:$source")
            return true
        }
        deferred.set(true)
        scheduleTimeout()
        Logger2.i(
            logTag,
            "requestPreloadFast defer until garden done source=$source timeoutMs=${timeoutMs()}"
        )
        return false
    }

    fun ensureSubscribed() {
        if (!subscribed.compareAndSet(false, true)) return
        scope.launch {
            FlowEventBus.subscribe(GardenOpenEvent::class).collect { result ->
                release("${if (result.success) "garden_ok:" else "garden_fail:"}${result.reason}")
            }
        }
    }

    private fun scheduleTimeout() {
        // Arming or deferring a second time keeps the first deadline rather than restarting it.
        if (released.get() || pendingTimeout != null) return
        val timeout = timeoutMs()
        val runnable = Runnable {
            // Cleared before release runs, so the cancelTimeout call inside release finds nothing
            // left to remove.
            pendingTimeout = null
            release("timeout_${timeout}ms")
        }
        pendingTimeout = runnable
        handler.postDelayed(runnable, timeout)
        Logger2.i(logTag, "garden wait timeout scheduled ms=$timeout")
    }

    private fun cancelTimeout() {
        pendingTimeout?.let { handler.removeCallbacks(it) }
        pendingTimeout = null
    }
}
