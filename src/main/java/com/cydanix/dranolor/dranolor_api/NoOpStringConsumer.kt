/*
 * String callback whose invocation forwards to an empty method, ignoring the value.
 */
package com.cydanix.dranolor.dranolor_api

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
        acceptString(value)
    }

    fun acceptString(value: String) {
    }
}
