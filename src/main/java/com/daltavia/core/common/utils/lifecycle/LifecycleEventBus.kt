package com.daltavia.core.common.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Named event channels whose observers live as long as their [LifecycleOwner]. A non-sticky
 * observer gets only the events posted after it subscribed; a sticky one also gets the last one.
 */
object LifecycleEventBus {
    private val channels = HashMap<String, Channel<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getChannel(name: String): Channel<T> = channels.getOrPut(name) { Channel<T>() } as Channel<T>

    fun <T> with(name: String): Channel<T> = getChannel(name)

    class Channel<T> internal constructor() {
        private class Event<T>(val version: Int, val value: T)

        private val data = MutableLiveData<Event<T>>()
        @Volatile private var version = 0

        @Synchronized
        fun post(value: T) {
            version++
            data.postValue(Event(version, value))
        }

        fun observe(sticky: Boolean, owner: LifecycleOwner, observer: (T) -> Unit) {
            val after = if (sticky) 0 else version
            data.observe(owner) { if (it.version > after) observer(it.value) }
        }

        fun observeEvent(sticky: Boolean, owner: LifecycleOwner, observer: (T) -> Unit) = observe(sticky, owner, observer)
    }
}
