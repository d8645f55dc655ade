/*
 * Shows a fish-coin count and an mm:ss countdown in a horizontal bar, driven by room snapshots.
 * bind and applySnapshot use the phase to decide whether a round is active. An active round shows
 * the coin value and the timer, and passes its deadline to setDeadline. Otherwise the bar resets
 * to the idle text and hides the timer. Each one-second tick recomputes the remaining time from
 * the wall clock, and the tick is removed on detach and restarted on attach.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingTopBarBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomSnapshot
import app.fishing.room.FishingPhases
import kotlin.math.ceil

/**
 * 钓鱼顶栏：鱼币（未开始 / 当前）+ 剩余时间倒计时。
 * 截止时间由外部通过 [setDeadline] 传入，本地每秒刷新。
 */
class JhFishingTopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private val mBinding: DranoLorJhFishingTopBarBinding =
        DranoLorJhFishingTopBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Main-looper handler, so every tick runs and updates the views on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Absolute deadline in epoch milliseconds, compared against System.currentTimeMillis; 0 means
     * no deadline.
     */
    private var mEndAtMs = 0L
    private var mPlaying = false

    private val mTickRunnable = object : Runnable {
        override fun run() {
            // Ends the chain while idle or without a deadline; otherwise the runnable reposts
            // itself every TICK_MS.
            if (!mPlaying || mEndAtMs <= 0L) return
            renderRemainSec()
            mHandler.postDelayed(this, TICK_MS)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        setFishCoinIdle()
        setTimerVisible(false)
    }

    /**
     * mPlaying must be set before setDeadline, because setDeadline only renders and schedules
     * while it is true.
     */
    fun applySnapshot(phase: String?, coin: Int, deadline: Long) {
        mPlaying = FishingPhases.isActivePhase(phase)
        if (mPlaying) {
            setFishCoin(coin)
            setTimerVisible(true)
            setDeadline(deadline)
        } else {
            applyIdle()
        }
    }

    fun bind(snapshot: JhFishingRoomSnapshot?) {
        if (snapshot == null) {
            applyIdle()
            return
        }
        applySnapshot(snapshot.phase, snapshot.current_fish_coin, snapshot.game.end_deadline_ms)
    }

    fun setDeadline(endAtMs: Long) {
        val safeEnd = if (endAtMs > 0L) endAtMs else 0L
        // With the same deadline while playing, only the text is refreshed and the pending tick is
        // kept rather than restarted.
        if (safeEnd == mEndAtMs && mPlaying) {
            if (safeEnd > 0L) renderRemainSec()
            return
        }
        mEndAtMs = safeEnd
        stopTick()
        if (mPlaying && mEndAtMs > 0L) {
            renderRemainSec()
            mHandler.postDelayed(mTickRunnable, TICK_MS)
        } else if (mPlaying) {
            setRemainSec(0)
        }
    }

    fun setFishCoin(coin: Int) {
        mBinding.coinText.text = Math.max(0, coin).toString()
    }

    fun setFishCoinIdle() {
        mBinding.coinText.text = IDLE_COIN_TEXT
    }

    /**
     * Example: 125 gives 02:05, negatives give 00:00, and 6000 gives 100:00 because %02d only pads
     * and never truncates.
     */
    fun setRemainSec(seconds: Int) {
        val safe = Math.max(0, seconds)
        val m = safe / 60
        val s = safe % 60
        mBinding.timeText.text = String.format("%02d:%02d", m, s)
    }

    fun setTimerVisible(visible: Boolean) {
        mBinding.timerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun applyIdle() {
        mPlaying = false
        stopTick()
        mEndAtMs = 0L
        setFishCoinIdle()
        setTimerVisible(false)
    }

    private fun renderRemainSec() {
        if (mEndAtMs <= 0L) {
            setRemainSec(0)
            return
        }
        // Rounds up so a partial second still counts: 61500 ms left gives 62, shown as 01:02, and
        // 500 ms past the deadline gives 0.
        val remainSec = ceil((mEndAtMs - System.currentTimeMillis()) / 1000.0).toInt()
        setRemainSec(remainSec)
        if (remainSec <= 0) {
            stopTick()
        }
    }

    private fun stopTick() {
        mHandler.removeCallbacks(mTickRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the tick dropped at detach; the tick itself stops unless a round with a
        // deadline is still active.
        stopTick()
        mTickRunnable.run()
    }

    override fun onDetachedFromWindow() {
        // Removed before detaching so no queued tick touches a view that has left the window.
        stopTick()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val IDLE_COIN_TEXT = "未开始"
        private const val TICK_MS = 1000L
    }
}
