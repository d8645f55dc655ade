package app.env

import android.os.CountDownTimer

/**
 * Runs at most one Android CountDownTimer per helper, reporting the seconds left on each tick and
 * calling an optional callback at the end. start cancels any running timer first, and stop cancels
 * it without calling onFinishEvent.
 */
class CountDownHelper {
    private var timer: CountDownTimer? = null

    fun start(
        seconds: Long,
        interval: Long,
        onTick: (remain: Long) -> Unit,
        onFinishEvent: (() -> Unit)? = null
    ) {
        stop()

        timer = object : CountDownTimer(
            /* millisInFuture = */ seconds * 1000,
            /* countDownInterval = */ interval
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 2999 ms left reports 2.
                onTick.invoke(millisUntilFinished / 1000) // 转换成秒
            }

            override fun onFinish() {
                onFinishEvent?.invoke()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }
}
