package com.cyrerex.member.fragment

import android.graphics.Color
import com.daltavia.core.uikit.component.HintDialogBuilder

class UnfollowConfirmDialog(private val fragment: JhMemberInfoFragment) :
    Function1<HintDialogBuilder, Unit> {
    override fun invoke(dialog: HintDialogBuilder) {
        dialog.setTitle("确定取消关注吗？")
        dialog.message("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
        dialog.setNegativeButton("继续关注") { }
        dialog.setPositiveButton("不关注") {
            // The id is passed even when null, unlike the removal actions, which skip the call.
            fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
        }
        dialog.negativeTextColor(Color.parseColor("#008AFF"))
        dialog.positiveTextColor(Color.parseColor("#008AFF"))
    }
}
