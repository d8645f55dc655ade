/*
 * Empty action for the unfriend dialog's 点错了 button; it sends nothing.
 */
package com.cyrerex.member.fragment

object KeepFriendAction : () -> Unit {
    override fun invoke() {}
}
