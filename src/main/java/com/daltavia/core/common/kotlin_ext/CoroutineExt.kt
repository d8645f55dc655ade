package com.daltavia.core.common.kotlin_ext

import game.logging.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private val logFailure = CoroutineExceptionHandler { _, e -> Logger.e("launchSafely", "coroutine failed: $e", e) }

/** Launches [block]; an exception it throws goes to [handler] (logged when none is given) instead of the scope. */
fun CoroutineScope.launchSafely(
    handler: CoroutineExceptionHandler? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(handler ?: logFailure, block = block)

fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = launch(logFailure, block = block)

fun CoroutineScope.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context + logFailure, block = block)

@JvmName("launchCoroutineIn")
fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launchCoroutine(context, block)

/** Launches a background task; a failure is logged rather than cancelling the scope. */
fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(logFailure, block = block)
