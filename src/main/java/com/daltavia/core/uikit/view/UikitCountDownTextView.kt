package com.daltavia.core.uikit.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Counts whole seconds down to 0, showing "Ns"; [startCountdown]'s callback runs at the end. */
class UikitCountDownTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var timer: CountDownTimer? = null

    fun startCountdown(seconds: Long, onEnd: () -> Unit) {
        stopCountDown()
        text = "${seconds}s"
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                timer = null
                text = "0s"
                onEnd()
            }
        }.start()
    }

    /** Counts [millis] down, telling [onProgress] each second the elapsed fraction (0..1) and, last, the end. */
    fun startCountdown(millis: Long, onProgress: (Float, Boolean) -> Unit) {
        stopCountDown()
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) = onProgress(1 - millisUntilFinished.toFloat() / millis, false)

            override fun onFinish() {
                timer = null
                onProgress(1f, true)
            }
        }.start()
    }

    private var duration = 0L

    /** The length in milliseconds that [startCountdown] without one counts down. */
    fun setCountdownDuration(millis: Long) {
        duration = millis
    }

    fun startCountdown(onProgress: (Float, Boolean) -> Unit) = startCountdown(duration, onProgress)

    fun isCountingDown(): Boolean = timer != null

    fun stopCountDown() {
        timer?.cancel()
        timer = null
    }

    override fun onDetachedFromWindow() {
        stopCountDown()
        super.onDetachedFromWindow()
    }
}
