/*
 * Every coroutine that observeTTGame launches is a child of the receiver scope and is cancelled
 * along with it.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeTTGame() {
    launch {
    }

    launch {
    }

    launch {
    }

    launch {
    }

    launch {
    }
}
