/*
 * A string callback that ignores its argument, for callers that need one.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

object NoOpStringConsumer : (String) -> Unit {

    override fun invoke(string: String) {
    }
}
