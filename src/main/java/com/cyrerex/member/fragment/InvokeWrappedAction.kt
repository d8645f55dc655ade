package com.cyrerex.member.fragment

/** A dialog button action that runs the wrapped action. */
internal class InvokeWrappedAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
