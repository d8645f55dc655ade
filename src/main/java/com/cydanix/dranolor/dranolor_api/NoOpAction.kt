package com.cydanix.dranolor.dranolor_api

object NoOpAction : () -> Unit {
    /**
     * This has no body, so calling it never has any effect.
     */
    override fun invoke() {
    }
}
