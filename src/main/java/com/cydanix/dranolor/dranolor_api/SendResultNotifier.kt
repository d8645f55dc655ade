/*
 * Turns a restaurant chat send result into a copy of the original message, built by the fragment
 * from the success flag and data, and passes it to the optional callback.
 */
package com.cydanix.dranolor.dranolor_api

import restaurant.JhRestaurantChatUpsert

internal class SendResultNotifier(
    private val callback: ((JhRestaurantChatUpsert) -> Unit)?,
    private val fragment: PublicLiveFragment,
    private val msg: JhRestaurantChatUpsert
) : Function2<Boolean, Any?, Unit> {
    override fun invoke(success: Boolean, data: Any?) {
        val sendResult: JhRestaurantChatUpsert = fragment.copySendResult(msg, success, data)
        this.callback?.invoke(sendResult)
    }
}
