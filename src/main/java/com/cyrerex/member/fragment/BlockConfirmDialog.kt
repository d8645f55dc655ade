package com.cyrerex.member.fragment

import com.daltavia.core.uikit.component.HintDialogBuilder

class BlockConfirmDialog(val fragment: JhNoClickMemberInfoFragment) :
    (HintDialogBuilder) -> Unit {
    override fun invoke(builder: HintDialogBuilder) {
        builder.apply {
            // Uses the same is_black check as BlockToggleAction, so the title matches the
            // request sent.
            title(if (fragment.mMemberRelation?.is_black == true) "确定把对方移出黑名单？" else "确定要拉黑该用户？")
            // Here confirm sits on the left.
            negativeButton("确定", BlockToggleAction(fragment))
            positiveButton("取消", CancelBlockAction)
        }
    }
}
