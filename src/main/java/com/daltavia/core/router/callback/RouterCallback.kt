package com.daltavia.core.router.callback

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The later result of a route action: the action calls [complete] once the value is known, and the
 * caller gets it through [then] (at once when already complete) or [awaitResult].
 */
open class RouterCallback<T> {
    private var done = false
    private var value: T? = null
    private val waiting = ArrayList<(T?) -> Unit>()

    fun complete(result: T?) {
        val run = synchronized(this) {
            if (done) return
            done = true
            value = result
            waiting.toList().also { waiting.clear() }
        }
        run.forEach { it(result) }
    }

    fun setState(result: T?) = complete(result)
    fun postValue(result: T?) = complete(result)
    fun onResult(result: T?) = complete(result)

    fun then(block: (T?) -> Unit) {
        val now = synchronized(this) { if (!done) waiting.add(block); done }
        if (now) block(value)
    }

    fun onResult(block: (T?) -> Unit) = then(block)
    fun setCallback(block: (T?) -> Unit) = then(block)

    suspend fun awaitResult(): T? = suspendCancellableCoroutine { c -> then { c.resume(it) } }
}
