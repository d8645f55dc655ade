package perf

import android.content.Context
import android.os.SystemClock

/**
 * Start-up timing: the time from process start until consent set-up begins.
 */
object PerfMonitor {
    var initAt = 0L
        private set

    fun init(ctx: Context) {
        if (initAt == 0L) initAt = SystemClock.elapsedRealtime()
    }
}
