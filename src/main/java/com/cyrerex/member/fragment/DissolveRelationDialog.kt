/*
 * Fills a hint dialog that asks the user to confirm dissolving a named relation; only the positive
 * button sends a request, through DissolveRelationAction.
 */
package com.cyrerex.member.fragment

import android.graphics.Color
import com.daltavia.core.uikit.component.HintDialogBuilder

class DissolveRelationDialog(
    val relationName: String,
    val fragment: JhNoClickMemberInfoFragment,
    val relationType: Int
) : (HintDialogBuilder) -> Unit {
    override fun invoke(builder: HintDialogBuilder) {
        builder.apply {
            title("确认解除${relationName}关系吗？")
            message("解除关系后亲密度不减少、不解除密友。")
            negativeButton("点错了", NoOpDialogAction)
            // The relation name is also passed on as the removal reason.
            positiveButton("申请解除", DissolveRelationAction(fragment, relationType, relationName))
            negativeTextColor(Color.parseColor("#008AFF"))
            positiveTextColor(Color.parseColor("#008AFF"))
        }
    }
}
