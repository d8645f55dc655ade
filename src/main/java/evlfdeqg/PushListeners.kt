package evlfdeqg

import app.push.listener.PushListener
import java.util.concurrent.CopyOnWriteArrayList

/** The push listeners that PushDispatcher hands push service events to. */
object PushListeners {
    private val listeners = CopyOnWriteArrayList<PushListener>()

    @JvmStatic
    fun addListener(listener: PushListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: PushListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun listeners(): List<PushListener> = listeners
}
