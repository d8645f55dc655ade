/*
 * Unfollow callback that passes "2" and the fragment's mTargetMember id to applyFollow.
 */
package com.cyrerex.member.fragment

/**
 * 对当前目标用户发起取关请求。
 */
internal class UnfollowAction(
    private val fragment: JhMemberInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
    }
}
