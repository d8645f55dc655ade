package com.cyrerex.member.fragment

/**
 * Shared stateless action for callers that must pass a callback but need no behaviour.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
