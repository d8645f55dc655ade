package observer

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the registered callbacks when the login state changes.
 */
object LoginStateMonitor {
    private val callbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addCallback(callback: (loggedIn: Boolean) -> Unit) {
        callbacks.add(callback)
    }

    fun notify(loggedIn: Boolean) {
        callbacks.forEach { it(loggedIn) }
    }
}
