package usage

import android.os.SystemClock

/**
 * Time the app has been used in the current session.
 */
object UsageTimer {
    @Volatile
    private var startAt = SystemClock.elapsedRealtime()

    fun elapsedMillis() = SystemClock.elapsedRealtime() - startAt

    fun reset() {
        startAt = SystemClock.elapsedRealtime()
    }
}
