/*
 * Adapts a Boolean-only action to a (Boolean, Any?) callback; invoke and accept both drop the
 * payload.
 */
package com.cydanix.dranolor.dranolor_api

public class BooleanCallbackWrapper2(
    private val action: (success: Boolean) -> Unit
) : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, payload: Any?) {
        accept(success, payload)
    }

    public fun accept(success: Boolean, payload: Any?) {
        action(success)
    }
}
