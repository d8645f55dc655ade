package daol

import android.content.Context
import analytics.Analytics
import logging.Logger2

/**
 * Logs and reports an uncaught exception, then hands it to the handler that was installed before.
 */
object CrashReporter {
    private var installed = false

    fun init(ctx: Context) {
        if (installed) return
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            runCatching {
                Logger2.e(CydaNixApplication.TAG, "crash :: thread = ${thread.name}, $e")
                Analytics.getTracker().track(
                    "/base/crash", mapOf("thread" to thread.name, "error" to e.toString(), "process" to ctx.packageName)
                )
            }
            previous?.uncaughtException(thread, e)
        }
    }
}
