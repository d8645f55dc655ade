/*
 * Spaces out `BusEvent`s so that they reach `EventBus` one at a time. `post` hands each event to a
 * single-worker executor, which puts it into a small bounded queue. A dispatch thread, started
 * lazily by the first `post`, takes one event, forwards it through `TaskRunner.runDelayed`, then
 * sleeps for a duration chosen by event type before taking the next one. `running` and
 * `dispatchThread` control that thread's life; `stopDispatchThread` clears them, and the next
 * `post` starts a fresh thread.
 */
package com.cydanix.keepsake

import app.eventbus.BusEvent
import app.eventbus.EventBus
import app.model.MemberPairInfo
import app.model.RoomPopupEvent
import app.model.RoomRewardEvent
import task.TaskRunner
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object TopGlobalViewDispatcher {

    /**
     * Holds 5 events; when full, `put` blocks the executor's only worker, later posts wait in its
     * 20-slot deque, and beyond that `DiscardPolicy` drops them silently.
     */
    private val eventQueue = ArrayBlockingQueue<BusEvent>(5)

    @Volatile
    private var running = false
    @Volatile
    private var dispatchThread: Thread? = null

    private val threadCounter = AtomicInteger(0)

    /**
     * One worker thread; `allowCoreThreadTimeOut` lets it die after 5 idle seconds.
     */
    private val executor = ThreadPoolExecutor(
        1, 1,
        5, TimeUnit.SECONDS,
        LinkedBlockingDeque(20),
        { runnable -> Thread(runnable, "TOP_GLOBAL_VIEW#${threadCounter.getAndIncrement()}") },
        ThreadPoolExecutor.DiscardPolicy()
    ).apply {
        allowCoreThreadTimeOut(true)
    }

    private fun runQueueLoop() {
        // The identity check makes an older thread exit once `dispatchThread` has been cleared or
        // replaced.
        while (running && dispatchThread === Thread.currentThread()) {
            try {
                val event = eventQueue.take()
                // Delivery runs through `TaskRunner`, so this thread only sets the pace.
                TaskRunner.runDelayed {
                    this@TopGlobalViewDispatcher.dispatch(event)
                }
                // For example, after a `RoomRewardEvent` the next event is taken no sooner than
                // 9000 ms later; a `RoomPopupEvent` uses its own `duration`.
                val sleepTime = when {
                    event is RoomPopupEvent -> {
                        event.duration
                    }
                    event is RoomRewardEvent -> {
                        9000L
                    }
                    event is MemberPairInfo -> {
                        7000L
                    }
                    else -> {
                        5000L
                    }
                }
                Thread.sleep(sleepTime)
            } catch (ex: Exception) {
                // Interrupts from `take` or `sleep` land here; the loop then rechecks `running`
                // and the thread identity, and exits if it was stopped.
                ex.printStackTrace()
            }
        }
    }

    fun post(event: BusEvent) {
        executor.execute {
            enqueue(event)
        }
        // Locks the same object monitor as the `@Synchronized` start and stop methods, so two
        // concurrent posts cannot start two threads.
        synchronized(this) {
            if (dispatchThread == null) {
                this@TopGlobalViewDispatcher.startDispatchThread()
            }
        }
    }

    private fun enqueue(event: BusEvent) {
        eventQueue.put(event)
    }

    @Synchronized
    fun startDispatchThread() {
        running = true
        dispatchThread = Thread {
            runQueueLoop()
        }
        dispatchThread?.start()
    }

    @Synchronized
    fun stopDispatchThread() {
        try {
            running = false
            dispatchThread?.interrupt()
        } catch (ex: Exception) {

        } finally {
            // Clearing the field lets the next `post` start a new thread; events still queued are
            // handled by that thread.
            dispatchThread = null
        }
    }

    private fun dispatch(event: BusEvent) {
        EventBus.post(event)
    }

}
