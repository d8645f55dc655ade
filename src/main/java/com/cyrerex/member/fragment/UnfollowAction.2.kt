package com.cyrerex.member.fragment

class UnfollowAction(
    val fragment: JhNoClickMemberInfoFragment,
) : () -> Unit {
    override fun invoke() {
        // Unlike the dissolve action, a null target id is still passed on here.
        fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
    }
}
