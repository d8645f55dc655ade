package bootstrap

import android.os.SystemClock

/**
 * The first step of the process start: remembers when it ran, once per process.
 */
object SdkBootstrap {
    @Volatile
    var earlyInitAt = 0L
        private set

    fun initEarly() {
        if (earlyInitAt == 0L) earlyInitAt = SystemClock.elapsedRealtime()
    }
}
