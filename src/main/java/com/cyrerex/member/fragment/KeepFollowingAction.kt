/*
 * Empty action; invoking it changes no state and sends no request.
 */
package com.cyrerex.member.fragment

object KeepFollowingAction : () -> Unit {
    override fun invoke() {}
}
