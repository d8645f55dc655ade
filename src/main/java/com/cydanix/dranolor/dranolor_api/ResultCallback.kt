/*
 * Forwards a boolean outcome for one mic index to PageLoadTimeoutCallback: success calls
 * notifyResult with true, and failure calls notifyError with false and the error text.
 */
package com.cydanix.dranolor.dranolor_api

class `ResultCallback`(private val micIndex: Int) : (Boolean, String) -> Unit {
    override operator fun invoke(success: Boolean, error: String) {
        if (success) {
            liveroom.PageLoadTimeoutCallback.notifyResult(micIndex, true)
        } else {
            liveroom.PageLoadTimeoutCallback.notifyError(micIndex, false, error)
        }
    }
}
