package task

import android.os.Handler
import android.os.Looper

/**
 * Delivers a download's callbacks on the main thread.
 */
class JHUITask {
    private val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
