package com.cyrerex.member.fragment

/**
 * Shared callback that does nothing, for places requiring a () -> Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
