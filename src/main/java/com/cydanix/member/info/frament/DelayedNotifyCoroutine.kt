/*
 * Suspend block for a coroutine launch that waits 50 milliseconds and then passes the given member
 * to the fragment's notifyMemberInfo.
 */
package com.cydanix.member.info.frament

import com.cydanix.core.common.data.member.Member
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 延迟通知协程
 */
internal class DelayedNotifyCoroutine(
    private val fragment: NoClickMemberInfoFragment,
    private val member: Member
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50)
        fragment.notifyMemberInfo(member)
    }

}
