/*
 * Configures a CommonDialog for ending a CP relation by setting the title, the description, two
 * button labels and two listeners that all receive the same fragment, relationType and reason.
 */
package com.cyrerex.member.fragment

import com.daltavia.core.uikit.component.CommonDialog

class DissolveCpDialog(
    private val cpId: Long,
    private val cpSuffix: String,
    private val fragment: JhMemberInfoFragment,
    private val relationType: Int,
    private val reason: String
) : Function1<CommonDialog, Unit> {
    override fun invoke(dialog: CommonDialog) {
        dialog.setTitle("解除CP")
        dialog.setDesc("发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦")
        // The label joins cpId and cpSuffix with no separator, so cpId 7 with suffix "x" gives
        // "分手祝福(7x)".
        dialog.setLeftBtnText("分手祝福(${cpId}$cpSuffix)")
        dialog.setRightBtnText("申请解除")
        dialog.setLeftBtnListener(WishBreakupAction(fragment, relationType, reason))
        dialog.setRightBtnListener(NoMoneyBreakupAction(fragment, relationType, reason))
    }
}
