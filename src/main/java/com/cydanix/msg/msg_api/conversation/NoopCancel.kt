/*
 * Dialog button action whose invocation has no effect at all.
 */
package com.cydanix.msg.msg_api.conversation

object NoopCancel : () -> Unit {
    override fun invoke() {}
}
