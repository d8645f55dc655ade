package com.cydanix.dranolor.dranolor_api

import velvidor.RestaurantChatUpsert

internal class SendResultNotifier(
    private val callback: ((RestaurantChatUpsert) -> Unit)?,
    private val fragment: PublicLiveFragment,
    private val msg: RestaurantChatUpsert
) : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, data: Any?) {
        // The result is built even when no callback is set, so copySendResult runs on every call.
        val sendResult: RestaurantChatUpsert = fragment.copySendResult(msg, success, data)
        this.callback?.invoke(sendResult)
    }
}
