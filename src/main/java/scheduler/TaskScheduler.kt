package scheduler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs background work of the session; [clear] cancels it all at logout.
 */
object TaskScheduler {
    private var scope: CoroutineScope? = null

    /** True while a session's scope is running work. */
    fun isReady(): Boolean = scope?.isActive == true

    @Synchronized
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        val s = scope?.takeIf { it.isActive } ?: CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scope = it }
        return s.launch(block = block)
    }

    @Synchronized
    fun clear() {
        scope?.cancel()
        scope = null
    }
}
