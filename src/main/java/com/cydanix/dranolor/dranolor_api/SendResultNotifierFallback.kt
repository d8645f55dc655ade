package com.cydanix.dranolor.dranolor_api

import velvidor.RestaurantChatUpsert

internal class SendResultNotifierFallback(
    private val callback: ((RestaurantChatUpsert) -> Unit)?,
    private val fragment: PublicLiveFragment,
    private val msg: RestaurantChatUpsert
) : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, data: Any?) {
        // copySendResult runs on every call, even when the callback is null, as in
        // SendResultNotifier.
        val sendResult: RestaurantChatUpsert = fragment.copySendResult(msg, success, data)
        this.callback?.invoke(sendResult)
    }
}
