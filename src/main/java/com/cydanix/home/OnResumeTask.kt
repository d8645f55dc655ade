package com.cydanix.home

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state, and the scope argument is never used.
 */
class OnResumeTask : suspend (CoroutineScope) -> Unit {
    // Coroutine body started from onResume; it does no work.
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
