/*
 * Provides one shared no-op for any place that needs a () -> Unit callback.
 */
package com.cydanix.msg.msg_api.conversation

/**
 * 空操作回调
 */
object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
