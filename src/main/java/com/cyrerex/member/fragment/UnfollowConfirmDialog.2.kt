package com.cyrerex.member.fragment

import android.graphics.Color
import com.daltavia.core.uikit.component.HintDialogBuilder

class UnfollowConfirmDialog(val fragment: JhNoClickMemberInfoFragment) : (HintDialogBuilder) -> Unit {
    override fun invoke(builder: HintDialogBuilder) {
        builder.apply {
            title("确定取消关注吗？")
            message("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
            // Only the right button sends the unfollow request. The left button keeps the follow
            // as it is.
            negativeButton("继续关注", KeepFollowingAction)
            positiveButton("不关注", UnfollowAction(fragment))
            negativeTextColor(Color.parseColor("#008AFF"))
            positiveTextColor(Color.parseColor("#008AFF"))
        }
    }
}
