package loginflow

/**
 * Tasks to run once after each login: queued by the features, run (and dropped) by [run].
 */
object LoginTaskRunner {
    private val tasks = mutableListOf<() -> Unit>()

    @Synchronized
    fun add(task: () -> Unit) {
        tasks.add(task)
    }

    fun run() {
        val pending = synchronized(this) { tasks.toList().also { tasks.clear() } }
        pending.forEach { runCatching(it) }
    }
}
