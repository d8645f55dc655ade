/*
 * Makes the mine action image clickable again and restores its default drawable. Does nothing
 * while the fragment's binding is null.
 */
package com.cyrerex.member.fragment

import resources.R

class MineImageResetAction(
    private val fragment: JhMemberMineFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mBinding?.ivMineAction?.isClickable = true
        fragment.mBinding?.ivMineAction?.setImageResource(R.drawable.ic_mine_action)
    }
}
