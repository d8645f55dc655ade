/*
 * Sends a cancel request when the member is already blacklisted and a block request otherwise,
 * through the view model.
 */
package com.cyrerex.member.fragment

class BlockToggleAction(private val fragment: JhNoClickMemberInfoFragment) : () -> Unit {
    override fun invoke() {
        val action = if (fragment.mMemberRelation?.is_black == true) "cancel" else "block"
        fragment.mInfoViewModel?.sendAction(action, fragment.mMemberId)
    }
}
