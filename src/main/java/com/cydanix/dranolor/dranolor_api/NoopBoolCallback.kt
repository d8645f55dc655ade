package com.cydanix.dranolor.dranolor_api

/**
 * Ignores both the result flag and the payload, so invoking it has no effect.
 */
class NoopBoolCallback : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        accept(p1, p2)
    }

    fun accept(p1: Boolean, p2: Any?) {
    }
}
