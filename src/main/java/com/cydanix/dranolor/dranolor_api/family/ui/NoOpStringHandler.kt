/*
 * Another string callback that does nothing with the string it receives.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

object NoOpStringHandler : (String) -> Unit {

    override fun invoke(string: String) {
    }
}
