/*
 * A (Boolean, Any?) callback whose invoke delegates to accept, which does nothing.
 */
package com.cydanix.dranolor.dranolor_api

class NoopBoolCallback : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, payload: Any?) {
        accept(success, payload)
    }

    fun accept(success: Boolean, payload: Any?) {
    }
}
