/*
 * A no-argument function whose invocation does nothing and returns Unit.
 */
package com.daltavia.business.moment.ui.fragment

internal class NoOpAction : () -> Unit {
    override fun invoke() {
        invokeNoOp()
    }

    private fun invokeNoOp() {}
}
