/*
 * Collects raw messages for a token and handles only those that parse to a non-null message.
 */
package com.cyrerex.game

import gceelahlftmnpil.AuthPresenter
import kotlinx.coroutines.flow.collect

private suspend fun CyrerexGardenGameNativeFragment.subscribeWssMessages(token: String) {
    val rawJson = AuthPresenter.shared.observeWssMessages(token)
    // This suspends until the flow completes or the calling coroutine is cancelled.
    rawJson.collect { raw ->
        parseWssMessage(raw)?.let { message ->
            handleWssMessage(message)
        }
    }
}
