/*
 * Asks the view model to remove the given relation type with the target member; no request is sent
 * when that member is null.
 */
package com.cyrerex.member.fragment

class DissolveRelationAction(
    val fragment: JhNoClickMemberInfoFragment,
    val relationType: Int,
    val reason: String
) : () -> Unit {
    override fun invoke() {
        fragment.mInfoViewModel?.removeRelation(
            fragment.mTargetMember?.id ?: return,
            4,
            relationType,
            reason
        )
    }
}
