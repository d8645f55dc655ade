package com.cydanix.dranolor.dranolor_api

/**
 * 空实现的回调
 */
class NoopBoolCallback3 : (Boolean, Any?) -> Unit {
    /**
     * Both arguments are ignored; invoke forwards to an empty accept.
     */
    override fun invoke(p1: Boolean, p2: Any?) {
        accept(p1, p2)
    }

    fun accept(p1: Boolean, p2: Any?) {
    }
}
