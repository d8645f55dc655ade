/*
 * Same flow as the primary notifier: the fragment copies the message with the send outcome, and
 * the copy goes to the callback unless it is null.
 */
package com.cydanix.dranolor.dranolor_api

import restaurant.JhRestaurantChatUpsert

internal class SendResultNotifierFallback(
    private val callback: ((JhRestaurantChatUpsert) -> Unit)?,
    private val fragment: PublicLiveFragment,
    private val msg: JhRestaurantChatUpsert
) : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, data: Any?) {
        val sendResult: JhRestaurantChatUpsert = fragment.copySendResult(msg, success, data)
        this.callback?.invoke(sendResult)
    }
}
