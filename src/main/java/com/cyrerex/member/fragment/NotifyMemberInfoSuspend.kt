/*
 * Sends the fragment's current mTargetMember to notifyMemberInfo, and does nothing while it is
 * null.
 */
package com.cyrerex.member.fragment

class NotifyMemberInfoSuspend(
    private val fragment: JhNoClickMemberInfoFragment,
) {
    fun run() {
        fragment.mTargetMember?.let { member ->
            fragment.notifyMemberInfo(member)
        }
    }
}
