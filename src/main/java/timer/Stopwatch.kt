/*
 * Measures time since start() with SystemClock.elapsedRealtime, which keeps counting through deep
 * sleep. elapsedUnits divides the elapsed milliseconds by unit, so with unit 1000, 2500 ms gives
 * 2.
 */
package timer

import android.os.SystemClock
import logging.getLogger
import java.util.concurrent.atomic.AtomicLong

internal open class Stopwatch(private val unit: Long) {

    private val tag = Stopwatch::class.java.simpleName

    private var startMillis = AtomicLong(0)

    fun elapsedUnits(): Long {
        val currentMillis = elapsedMillis()
        return unit.let {
            currentMillis / it
        }
    }

    fun elapsedMillis(): Long {
        var currentMillis = 0L
        val millis = startMillis.get()
        // A stored start of 0 means start was never called, so the result stays 0 instead of the
        // time since boot.
        if (millis > 0) {
            val nowMillis = nowMillis()
            currentMillis = nowMillis - millis
        } else {
            getLogger().w(
                tag,
                "currentMillis :: you are using a clock without call start, if will always return 0"
            )
        }
        return currentMillis
    }

    fun nowMillis(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun start() {
        val nowMillis = nowMillis()
        startMillis.set(nowMillis)
    }
}
