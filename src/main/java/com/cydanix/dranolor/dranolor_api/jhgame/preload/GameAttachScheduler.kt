/*
 * Holds at most one pending request to attach a game fragment and drives attempts on the main
 * thread by posting one shared task that calls onAttempt. The attempt can read pendingSnapshot for
 * live references, then call completePending to hand over the fragment or scheduleRetry to try
 * again 500 ms later. A new request replaces the old one and restarts the attempt count. Giving up
 * after too many retries, losing a weak reference, or calling reset clears the request and drops
 * any queued run.
 */
package com.cydanix.dranolor.dranolor_api.jhgame.preload

import android.os.Handler
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.jhgame.JhWebGameAttachViewModel
import logging.Logger2
import java.lang.ref.WeakReference

/**
 * 业务 Fragment 等待 Attach 的主线程调度器：去重 / 重试次数控制 / reset。
 *
 * 管的是**何时该挂、何时停止**。
 */
class GameAttachScheduler<T : JhLiveWebGameFragment>(
    private val logTag: String,
    private val mainHandler: Handler,
    private val onAttempt: () -> Unit,
) {
    /**
     * Holds the container and view model weakly, so a waiting request does not keep them from
     * being collected.
     */
    data class Request<TFrag : JhLiveWebGameFragment>(
        val gameContainerRef: WeakReference<ViewGroup>,
        val roomId: String,
        val viewModelRef: WeakReference<JhWebGameAttachViewModel<*>>,
        val removeStaleChildFm: () -> Unit,
        val onAttached: (TFrag) -> Unit,
    )

    /**
     * Strong references resolved at one moment, so an attempt can use them without checking them
     * again.
     */
    data class PendingSnapshot<TFrag : JhLiveWebGameFragment>(
        val gameContainer: ViewGroup,
        val roomId: String,
        val viewModel: JhWebGameAttachViewModel<*>,
        val removeStaleChildFm: () -> Unit,
        val onAttached: (TFrag) -> Unit,
    )

    @Volatile
    private var pendingRequest: Request<T>? = null

    @Volatile
    private var attemptCount: Int = 0

    /**
     * A single Runnable instance lets removeCallbacks cancel every queued post of it at once.
     */
    private val ensureAndAttachTask = Runnable { onAttempt() }

    fun reset() {
        pendingRequest = null
        attemptCount = 0
        mainHandler.removeCallbacks(ensureAndAttachTask)
    }

    /**
     * 就绪时清理 pending 状态并把 fragment 交给已登记的回调。
     */
    fun completePending(fragment: T?) {
        // The callback is read before reset, since reset clears pendingRequest. A null fragment
        // still clears the state but calls nothing.
        val callback = pendingRequest?.onAttached
        reset()
        if (fragment != null && callback != null) callback(fragment)
    }

    fun cancelScheduled() {
        // Only queued runs are dropped; the request and the count stay, so scheduleIfAlive can
        // resume them later.
        if (pendingRequest == null) return
        mainHandler.removeCallbacks(ensureAndAttachTask)
    }

    /**
     * - 若 pending 已经悬空则 reset；
     * - 若存活则重新 post 一次任务。
     */
    fun scheduleIfAlive() {
        val pending = pendingRequest ?: return
        val alive = pending.gameContainerRef.get() != null && pending.viewModelRef.get() != null
        if (!alive) {
            reset()
        } else {
            // Removing first keeps a re-post from queuing a second run of the same task.
            mainHandler.removeCallbacks(ensureAndAttachTask)
            mainHandler.post(ensureAndAttachTask)
        }
    }

    /** attach 尚未就绪时用具名原因排队重试；超过最大次数放弃。 */
    fun scheduleRetry(reason: String) {
        attemptCount += 1
        // Calls 1 through 120 each defer another attempt; the 121st gives up and resets. That is
        // about 120 × 500 ms, or 60 s.
        if (attemptCount > MAX_ATTACH_ATTEMPTS) {
            Logger2.log(logTag, "scheduleEnsureAndAttach: exhausted reason=$reason")
            reset()
            return
        }
        Logger2.log(logTag, "scheduleEnsureAndAttach: defer reason=$reason attempt=$attemptCount")
        mainHandler.postDelayed(ensureAndAttachTask, 500L)
    }

    /**
     * 登记待 attach 的请求。
     * [removeStaleChildFm] 是调用方提供的「把当前 game 相关子 FM 从树上摘掉」的能力。
     */
    fun scheduleEnsureAndAttach(
        gameContainer: ViewGroup,
        roomId: String,
        viewModel: JhWebGameAttachViewModel<*>,
        removeStaleChildFm: () -> Unit,
        onAttached: (T) -> Unit,
    ) {
        Logger2.log(logTag, "scheduleEnsureAndAttachForLiveRoom roomId=$roomId")
        pendingRequest = Request(
            gameContainerRef = WeakReference(gameContainer),
            roomId = roomId,
            viewModelRef = WeakReference(viewModel),
            removeStaleChildFm = removeStaleChildFm,
            onAttached = onAttached,
        )
        // A new request gets a full retry budget, and any run queued for the previous request is
        // cancelled.
        attemptCount = 0
        mainHandler.removeCallbacks(ensureAndAttachTask)
        mainHandler.post(ensureAndAttachTask)
    }

    /**
     * 为 attempt 任务拉取当前快照：weak 引用消失时自动 reset 并返回 null。
     */
    fun pendingSnapshot(): PendingSnapshot<T>? {
        val pending = pendingRequest ?: return null
        val gameContainer = pending.gameContainerRef.get()
        val viewModel = pending.viewModelRef.get()
        // If either reference has been cleared, its owner is gone, so the request is dropped and
        // no further retries happen.
        if (gameContainer == null || viewModel == null) {
            reset()
            return null
        }
        return PendingSnapshot(
            gameContainer = gameContainer,
            roomId = pending.roomId,
            viewModel = viewModel,
            removeStaleChildFm = pending.removeStaleChildFm,
            onAttached = pending.onAttached,
        )
    }

    companion object {
        // attach 最多尝试 120 次（每次间隔 500ms，约 60s）就放弃
        private const val MAX_ATTACH_ATTEMPTS = 120
    }
}
