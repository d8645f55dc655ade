package countdown

import android.os.CountDownTimer
import com.telnolio.playlink.utils.LifecycleCountDownTimer

/** Counts down for a LifecycleCountDownTimer: keeps its remaining time current and hands on ticks and the finish. */
class TickCountDownTimer(
    millisInFuture: Long,
    private val owner: LifecycleCountDownTimer,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        owner.millisInFuture = millisUntilFinished
        owner.onTick?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        owner.millisInFuture = 0
        if (!owner.cancelled) owner.onFinish(owner.timeoutMessage)
    }
}
