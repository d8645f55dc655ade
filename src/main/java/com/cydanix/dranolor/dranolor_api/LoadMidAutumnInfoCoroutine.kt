/*
 * Passes the payload, even null, unchanged into the mid-autumn info flow.
 */
package com.cydanix.dranolor.dranolor_api

class LoadMidAutumnInfoCoroutine(
    private val model: PublicLiveViewModel,
    private val payload: Any?
) {
    suspend operator fun invoke() {
        model.midAutumnInfoFlow.emit(payload)
    }
}
