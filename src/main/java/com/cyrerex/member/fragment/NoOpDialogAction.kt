/*
 * Gives dialog callbacks that need no work an action that does nothing.
 */
package com.cyrerex.member.fragment

object NoOpDialogAction : () -> Unit {
    override fun invoke() = Unit
}
