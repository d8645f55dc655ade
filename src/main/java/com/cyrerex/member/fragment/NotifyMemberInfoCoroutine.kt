/*
 * Passes the fragment's target member to notifyMemberInfo, or does nothing if it is null.
 */
package com.cyrerex.member.fragment

internal suspend fun notifyMemberInfoCoroutine(fragment: JhMemberInfoFragment) {
    fragment.mTargetMember?.let(fragment::notifyMemberInfo)
}
