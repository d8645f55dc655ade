/*
 * Keeps a process-wide in-memory event stream on one shared flow. tryPost pushes any object into
 * it. Each class-based subscribe call returns a cold flow that collects the shared stream and
 * passes on only objects of exactly the requested class. A collector sees only events posted after
 * it starts collecting.
 */
package app.eventbus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import wssflow.WssMessageManager
import kotlin.reflect.KClass

object FlowEventBus {
    private val events = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 10000,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    @JvmStatic
    fun <T : Any> subscribe(kClass: KClass<T>): Flow<T> = object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            events.collect {
                // The match is on the exact class, so an EmptyBusEventA reaches
                // subscribe(EmptyBusEventA::class) but not subscribe(BusEvent::class).
                if (it::class == kClass) {
                    collector.emit(it as T)
                }
            }
        }
    }


    @JvmStatic
    fun <T : Any> subscribe(javaClass: Class<T>): Flow<T> = object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            events.collect {
                if (it::class.java == javaClass) {
                    collector.emit(it as T)
                }
            }
        }
    }

    /** The wss messages of [type], decoded as [T]; a payload that doesn't decode is skipped. */
    inline fun <reified T : Any> subscribe(type: String): Flow<T> = WssMessageManager.subscribe<T>(type).filterNotNull()

    /**
     * Returns false without suspending when the 10000-slot buffer is full; when nothing is
     * collecting, the event is dropped and true is still returned.
     */
    @JvmStatic
    fun tryPost(data: Any): Boolean = events.tryEmit(data)
}
