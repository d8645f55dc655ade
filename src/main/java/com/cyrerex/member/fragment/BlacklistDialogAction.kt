/*
 * Fills a HintDialogBuilder for the blacklist case: the title asks the user to confirm following a
 * blacklisted user, and only the confirm button runs onConfirm.
 */
package com.cyrerex.member.fragment

import com.daltavia.core.uikit.component.HintDialogBuilder

internal class BlacklistDialogAction(
    private val onConfirm: () -> Unit
) : (HintDialogBuilder) -> Unit {
    private fun showBlacklistDialog(hintDialog: HintDialogBuilder) {
        hintDialog.title("您已将对方拉黑。关注对方后会自动解除黑名单，确认关注该用户？")
        hintDialog.positiveButton("确定", InvokeWrappedAction(onConfirm))
        hintDialog.negativeButton("取消", NoOpUnitAction)
    }

    override fun invoke(hintDialog: HintDialogBuilder) {
        showBlacklistDialog(hintDialog)
    }
}
