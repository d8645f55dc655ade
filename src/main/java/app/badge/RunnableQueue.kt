/*
 * Keeps Runnables in first-in, first-out order, drops equal duplicates, and runs one per runNext
 * call.
 */
package app.badge

import java.util.ArrayDeque

class RunnableQueue {

    var tasks = ArrayDeque<Runnable>()

    fun enqueue(message: Runnable) {
        if (!tasks.contains(message)) {
            tasks.add(message)
        }
    }

    fun clear() {
        tasks.clear()
    }

    fun runNext() {
        tasks.poll()?.run()
    }
}
