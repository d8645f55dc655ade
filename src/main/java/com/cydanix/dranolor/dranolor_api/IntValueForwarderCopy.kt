/*
 * Adapts a MutableValue<Int> into an (Int) -> Unit callback, so each invocation sets the target to
 * the value passed.
 */
package com.cydanix.dranolor.dranolor_api

import valueholder.MutableValue

class IntValueForwarderCopy(
    private val target: MutableValue<Int>,
) : ((Int)->Unit) {

    fun forwardInt(value: Int) {
        target.setValue(value)
    }

    override fun invoke(value: Int) {
        forwardInt(value)
    }
}
