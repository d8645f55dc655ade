/*
 * Puts many alias methods over one main-thread Handler and two lazily built executors. Main-thread
 * calls post to the Handler. Background calls go to a cached pool of daemon threads named
 * TaskRunner-1, TaskRunner-2 and so on. Delayed background work waits on a single scheduler thread
 * and then moves to the pool.
 */
package task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** Runs tasks on the main thread (post / run* on main) or on a background pool (execute / run* async). */
object TaskRunner {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val count = AtomicInteger()
    /**
     * Daemon threads do not keep the JVM alive. The one counter numbers threads across both
     * executors, so pool and timer thread names interleave.
     */
    private val factory = ThreadFactory { r -> Thread(r, "TaskRunner-" + count.incrementAndGet()).apply { isDaemon = true } }
    private val pool by lazy { Executors.newCachedThreadPool(factory) }
    private val timer by lazy { Executors.newSingleThreadScheduledExecutor(factory) }

    private fun isMain() = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Posts even when called from the main thread, so the task runs after the current message.
     * runOnMain runs it at once instead.
     */
    @JvmStatic fun post(task: () -> Unit) { mainHandler.post(task) }
    @JvmStatic fun runLater(task: () -> Unit) { mainHandler.post(task) }
    @JvmStatic @JvmOverloads fun postDelayed(delayMillis: Long = 0L, task: () -> Unit) { mainHandler.postDelayed(task, delayMillis) }
    @JvmStatic @JvmOverloads fun runDelayed(delayMillis: Long = 0L, task: () -> Unit) { mainHandler.postDelayed(task, delayMillis) }

    /** Runs at once when already on the main thread, else posts to it. */
    @JvmStatic fun runOnMain(task: () -> Unit) { if (isMain()) task() else mainHandler.post(task) }
    @JvmStatic fun runOnMainThread(task: () -> Unit) = runOnMain(task)
    @JvmStatic fun runInMain(task: () -> Unit) = runOnMain(task)
    @JvmStatic fun runOnUiThread(task: () -> Unit) = runOnMain(task)

    @JvmStatic fun execute(task: () -> Unit) { pool.execute(task) }
    @JvmStatic fun run(task: () -> Unit) { pool.execute(task) }
    @JvmStatic fun runAsync(task: () -> Unit) { pool.execute(task) }
    @JvmStatic fun runInBackground(task: () -> Unit) { pool.execute(task) }
    @JvmStatic fun executeBack(task: () -> Unit) { pool.execute(task) }
    @JvmStatic fun runIf(task: () -> Unit) { pool.execute(task) }
    @JvmStatic @JvmOverloads fun executeDelayed(delayMillis: Long = 0L, task: () -> Unit) {
        // The timer thread only waits and hands off, so a long task cannot hold up other scheduled
        // ones.
        timer.schedule({ pool.execute(task) }, delayMillis, TimeUnit.MILLISECONDS)
    }
}
