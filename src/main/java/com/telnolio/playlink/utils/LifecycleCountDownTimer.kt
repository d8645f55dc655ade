/*
 * Runs a countdown over millisInFuture with a TickCountDownTimer at a 1000 ms interval, tied to a
 * Lifecycle. The timer is built at construction but starts only once the Lifecycle is at least
 * STARTED. onStop cancels it, and onStart replaces it with a fresh timer over the current
 * millisInFuture. onDestroy and cancel() both drop the timer and remove the observer.
 */
package com.telnolio.playlink.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import countdown.TickCountDownTimer

class LifecycleCountDownTimer(
    private val lifecycle: Lifecycle,
    var millisInFuture: Long,
    val onTick: ((Long) -> Unit)?,
    val onFinish: (String) -> Unit
) : DefaultLifecycleObserver {

    private val countDownInterval: Long = 1000L
    /** What [onFinish] is told: the time that ran out. */
    internal val timeoutMessage = "timeout after ${millisInFuture}ms"
    private var timer: TickCountDownTimer? = null
    /**
     * True means no timer is running; onStart starts a new one only in that case.
     */
    private var paused = false
    var cancelled = false

    constructor(lifecycle: Lifecycle, millisInFuture: Long, onFinish: (String) -> Unit) : this(
        lifecycle, millisInFuture, null, onFinish
    )

    init {
        lifecycle.addObserver(this)
        startTimer()
    }

    private fun startTimer() {
        timer = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            TickCountDownTimer(millisInFuture, this, countDownInterval).also { it.start() }
        } else {
            // The timer is left unstarted here so that onStart can start it.
            paused = true
            TickCountDownTimer(millisInFuture, this, countDownInterval)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Each restart begins again from the current millisInFuture value, and only while that
        // value is positive.
        if (paused && millisInFuture > 0) {
            paused = false
            // Cancels the earlier instance so that two timers never run together.
            timer?.cancel()
            timer = TickCountDownTimer(millisInFuture, this, countDownInterval).also { it.start() }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!paused) {
            paused = true
            timer?.cancel()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelled = true
        timer?.cancel()
        timer = null
        lifecycle.removeObserver(this)
    }

    /**
     * Performs the same steps as onDestroy, so callers can end the countdown early.
     */
    fun cancel() {
        cancelled = true
        timer?.cancel()
        timer = null
        lifecycle.removeObserver(this)
    }
}
