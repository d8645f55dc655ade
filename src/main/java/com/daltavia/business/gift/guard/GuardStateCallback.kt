/*
 * Reports a member's guard state, as a change or a refresh.
 */
package com.daltavia.business.gift.guard

interface GuardStateCallback {

    fun onGuardStateChanged(memberId: String, isGuard: Boolean)

    fun onGuardStateRefreshed(memberId: String, isGuard: Boolean)
}
