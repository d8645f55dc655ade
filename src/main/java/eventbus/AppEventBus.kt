package eventbus

/** App-level events go over the same default bus as [EventBusManager]. */
object AppEventBus {
    @JvmStatic fun register(subscriber: Any) = EventBusManager.register(subscriber)
    @JvmStatic fun unregister(subscriber: Any) = EventBusManager.unregister(subscriber)
    @JvmStatic fun post(event: Any) = EventBusManager.post(event)
}
