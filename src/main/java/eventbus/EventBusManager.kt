/*
 * Wraps the default EventBus so register never throws and unregister skips subscribers it does not
 * hold. post forwards unchanged.
 */
package eventbus

import game.logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/** The app's EventBus (greenrobot default bus): registering twice is a no-op. */
object EventBusManager {
    @JvmStatic fun register(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) return
        try {
            // A subscriber without @Subscribe methods makes the bus throw EventBusException. It is
            // logged and the subscriber stays unregistered.
            bus.register(subscriber)
        } catch (e: EventBusException) {
            Logger.w("EventBusManager", "register ${subscriber.javaClass.name} failed: ${e.message}")
        }
    }

    @JvmStatic fun unregister(subscriber: Any) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    @JvmStatic fun post(event: Any) = EventBus.getDefault().post(event)
}
