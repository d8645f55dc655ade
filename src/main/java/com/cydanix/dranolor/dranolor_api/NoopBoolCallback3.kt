/*
 * Same shape as NoopBoolCallback: invoke forwards both arguments to accept, whose body is empty.
 */
package com.cydanix.dranolor.dranolor_api

/**
 * 空实现的回调
 */
class NoopBoolCallback3 : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, payload: Any?) {
        accept(success, payload)
    }

    fun accept(success: Boolean, payload: Any?) {
    }
}
