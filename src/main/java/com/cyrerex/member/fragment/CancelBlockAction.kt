/*
 * Empty action for the block dialog's cancel button; it changes nothing.
 */
package com.cyrerex.member.fragment

object CancelBlockAction : () -> Unit {
    override fun invoke() {}
}
