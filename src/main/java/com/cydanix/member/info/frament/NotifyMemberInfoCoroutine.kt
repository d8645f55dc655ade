/*
 * Suspend block that reads the fragment's mTargetMember when it runs, not when it is built, and
 * notifies with it. It does nothing if that member is null.
 */
package com.cydanix.member.info.frament

import kotlinx.coroutines.CoroutineScope

/**
 * 通知成员信息协程
 */
internal class NotifyMemberInfoCoroutine(
    private val fragment: NoClickMemberInfoFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val member = fragment.mTargetMember ?: return
        fragment.notifyMemberInfo(member)
    }
}
