/*
 * Fills a hint dialog that asks whether to follow a user you have blacklisted and notes that
 * following removes them from the blacklist; confirming runs the supplied callback.
 */
package com.cyrerex.member.fragment

import com.daltavia.core.uikit.component.HintDialogBuilder

class BlacklistDialogBuilder(
    private val onConfirm: () -> Unit
) : (HintDialogBuilder) -> Unit {
    override fun invoke(dialog: HintDialogBuilder) {
        showBlacklistDialog(dialog)
    }

    private fun showBlacklistDialog(dialog: HintDialogBuilder) {
        dialog.message("您已将对方拉黑。关注对方后会自动解除黑名单，确认关注该用户？")
        dialog.confirmButton("确定") {
            onConfirm()
        }
        // Cancel has an empty action, so onConfirm never runs from it.
        dialog.cancelButton("取消") { }
    }
}
