/*
 * Confirm step of the unfollow dialog, which calls applyFollow with "2" for the id of
 * mTargetMember.
 */
package com.cyrerex.member.fragment

/**
 * 取关弹窗中确认“不关注”后执行取关。
 */
internal class UnfollowConfirmAction(
    private val fragment: JhMemberInfoFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
    }
}
