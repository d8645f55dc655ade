package com.cydanix.dranolor.dranolor_api

/**
 * Stateless shared callback; calling it has no effect.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
