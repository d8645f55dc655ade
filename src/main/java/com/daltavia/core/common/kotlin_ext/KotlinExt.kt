package com.daltavia.core.common.kotlin_ext

import com.daltavia.core.router.callback.RouterCallback

/** Waits for a route action's callback and gives its value as [T], or null. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> RouterCallback<*>.awaitResult(): T? = awaitResult() as? T

object KotlinExt {
    /** Waits for a route action's [callback] and gives its value as [T], or null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> awaitResult(callback: RouterCallback<*>): T? = callback.awaitResult() as? T

    suspend fun <T> awaitData(callback: RouterCallback<*>): T? = awaitResult(callback)
}
