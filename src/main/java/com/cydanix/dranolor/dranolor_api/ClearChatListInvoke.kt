/*
 * Emits true into bannerExpandMutable each time it is called, taking no input.
 */
package com.cydanix.dranolor.dranolor_api

internal suspend fun PublicLiveViewModel.`ClearChatListInvoke`() {
    bannerExpandMutable.emit(true)
}
