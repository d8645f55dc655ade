/*
 * Provides a shared cached thread pool for background work and a Handler bound to the main
 * thread's Looper.
 */
package threading

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val executor: ExecutorService = Executors.newCachedThreadPool() { it ->
    Thread(it).apply {
        // Every pool thread gets this same name.
        name = "MlThreadPool"
    }
}

val mainHandler = Handler(Looper.getMainLooper())

fun runInBackground(init: () -> Unit) = executor.execute(init)
