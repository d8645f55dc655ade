/*
 * Fills the unfollow confirmation dialog, whose message warns that unfollowing ends the
 * close-friend tie and resets intimacy to zero; only the negative button triggers
 * UnfollowConfirmAction.
 */
package com.cyrerex.member.fragment

import android.graphics.Color
import com.daltavia.core.uikit.component.HintDialogBuilder

/**
 * 取消关注的确认弹窗内容。
 */
internal class UnfollowDialogAction(
    private val fragment: JhMemberInfoFragment
) : (HintDialogBuilder) -> Unit {
    private fun showUnfollowDialog(hintDialog: HintDialogBuilder) {
        hintDialog.title("确定取消关注吗？")
        hintDialog.message("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
        hintDialog.positiveButton("继续关注", NoOpAction)
        hintDialog.negativeButton("不关注", UnfollowConfirmAction(fragment))
        // Both buttons are given the same text color.
        hintDialog.negativeTextColor(Color.parseColor("#008AFF"))
        hintDialog.positiveTextColor(Color.parseColor("#008AFF"))
    }

    override fun invoke(hintDialog: HintDialogBuilder) {
        showUnfollowDialog(hintDialog)
    }
}
