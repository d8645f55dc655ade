package com.cydanix.dranolor.dranolor_api

/**
 * Adapts a success-only action to the two-argument callback and drops the payload.
 */
public class BooleanCallbackWrapper(
    private val action: (success: Boolean) -> Unit
) : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        accept(p1, p2)
    }

    public fun accept(p1: Boolean, p2: Any?) {
        action(p1)
    }
}
