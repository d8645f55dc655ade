package com.cydanix.dranolor.dranolor_api

/**
 * Discards every result and payload; invoke only forwards to the empty accept.
 */
class NoopBoolCallback2 : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        accept(p1, p2)
    }

    fun accept(p1: Boolean, p2: Any?) {
    }
}
