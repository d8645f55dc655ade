/*
 * Runs a one-second countdown on the main thread and reports it to registered observers. start
 * sets the time, notifies observers and posts the ticker, which decrements, calls onTick and
 * reposts itself until zero. At zero it posts a PacketTrainEvent and calls onFinish once per
 * observer.
 */
package app.dranolor

import android.os.Handler
import android.os.Looper
import app.eventbus.EventBus
import app.peldetia.PacketTrainEvent

object CountDownManager {
    private val handler = Handler(Looper.getMainLooper())
    private const val ONE_SECOND = 1000L
    var remainingTime = 0L
        private set

    private val observers = mutableListOf<ObserverEntry>()

    private val ticker = object : Runnable {
        override fun run() {
            // start posts this right away, so start(3) gives ticks 2, 1, 0, one second apart.
            remainingTime--

            observers.forEach {
                // Observers added after start get onStart here with the already decremented time.
                if (!it.hasStarted) {
                    it.observer.onStart(remainingTime)
                    it.hasStarted = true
                }
                it.observer.onTick(remainingTime)
            }

            // start(0) ticks once with -1, then finishes.
            if (remainingTime > 0) {
                handler.postDelayed(this, ONE_SECOND)
            } else {
                EventBus.post(PacketTrainEvent())
                observers.forEach {
                    if (!it.hasStopped) {
                        it.observer.onFinish()
                        it.hasStopped = true
                    }
                }
            }
        }
    }

    /**
     * Tracks whether an observer has already received the start and finish callbacks.
     */
    class ObserverEntry(
        val observer: CountDownObserver,
        var hasStarted: Boolean = false,
        var hasStopped: Boolean = false
    )

    fun addObserver(observer: CountDownObserver) {
        observers.add(ObserverEntry(observer))
    }

    fun removeObserver(observer: CountDownObserver) {
        // Only the first entry whose observer equals the argument is removed.
        observers.find { it.observer == observer }?.let { observers.remove(it) }
    }

    fun start(time: Long) {
        this.remainingTime = time
        observers.forEach {
            it.observer.onStart(remainingTime)
            it.hasStarted = true
            it.hasStopped = false
        }
        // Clearing pending ticks keeps a restart from running two tickers at once.
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    fun stop() {
        this.remainingTime = 0L
        handler.removeCallbacks(ticker)
        // Unlike a natural finish, stop posts no PacketTrainEvent and calls onFinish even for
        // observers already finished.
        observers.forEach {
            it.observer.onFinish()
            it.hasStopped = true
        }
    }

    fun safeIsRunning() =
        remainingTime > 0L

    interface CountDownObserver {
        fun onFinish()
        fun onStart(time: Long)
        fun onTick(time: Long)
    }
}
