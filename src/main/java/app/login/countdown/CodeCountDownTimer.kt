/*
 * Counts down on a verification-code button: each tick shows the remaining whole seconds and
 * informs the listener, and finishing re-enables the view, restores its label and notifies the
 * listener.
 */
package app.login.countdown

import android.os.CountDownTimer
import android.widget.TextView

class CodeCountDownTimer(
    private val view: TextView?,
    millisInFuture: Long,
    countDownInterval: Long,
    private val listener: Listener? = null
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4,999 ms remaining shows 4s.
        view?.text = "获取验证码（${millisUntilFinished / 1000}s）"
        listener?.onSecondsLeft(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        view?.isEnabled = true
        view?.text = "获取验证码"
        listener?.onFinish()
    }

    interface Listener {
        fun onSecondsLeft(seconds: Long)

        fun onFinish()
    }
}
