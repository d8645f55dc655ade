package schedule

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [block] on the main thread after [delayMs] milliseconds. */
fun postDelayed(delayMs: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMs)
}
