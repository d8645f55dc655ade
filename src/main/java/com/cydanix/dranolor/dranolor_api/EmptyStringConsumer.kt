/*
 * String callback that accepts a value and discards it without effect.
 */
package com.cydanix.dranolor.dranolor_api

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
        acceptString(value)
    }

    fun acceptString(value: String) {
    }
}
