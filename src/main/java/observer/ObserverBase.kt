package observer

/** Receives the events of a source it is registered with (wss frames and the like). */
abstract class ObserverBase<T> {
    abstract fun onEvent(t: T)
}
