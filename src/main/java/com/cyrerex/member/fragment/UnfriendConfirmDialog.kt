/*
 * Fills a hint dialog that confirms friend removal; only the positive button runs UnfriendAction,
 * while the negative one does nothing.
 */
package com.cyrerex.member.fragment

import android.graphics.Color
import com.daltavia.core.uikit.component.HintDialogBuilder

class UnfriendConfirmDialog(val fragment: JhNoClickMemberInfoFragment) :
    (HintDialogBuilder) -> Unit {
    override fun invoke(builder: HintDialogBuilder) {
        builder.apply {
            title("确认解除密友吗？")
            message("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
            negativeButton("点错了", KeepFriendAction)
            positiveButton("解除密友", UnfriendAction(fragment))
            // Both buttons use the same blue text colour.
            negativeTextColor(Color.parseColor("#008AFF"))
            positiveTextColor(Color.parseColor("#008AFF"))
        }
    }
}
