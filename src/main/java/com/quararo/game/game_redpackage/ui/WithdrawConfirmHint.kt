/*
 * Fills a hint dialog builder with a withdrawal prompt that names the bean's money_name.
 * Confirming calls withdraw on the fragment's view model with the bean and false. Cancelling does
 * nothing.
 */
package com.quararo.game.game_redpackage.ui

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.uikit.component.HintDialogBuilder

/** Dialog setup that asks to confirm a withdrawal; confirming withdraws the stage as cash. */
class WithdrawConfirmHint(
    private val bean: GameRedPackageWithdrawBean?,
    private val fragment: MyRedPackageFragment
) : (HintDialogBuilder) -> Unit {
    override fun invoke(hintDialog: HintDialogBuilder) {
        configure(hintDialog)
    }

    fun configure(hintDialog: HintDialogBuilder) {
        hintDialog.apply {
            message("确认提现${bean?.money_name}")
            // With a null bean, confirming sends no withdraw request.
            positiveButton("确认") { bean?.let { fragment.mViewModel.withdraw(it, false) } }
            negativeButton("取消", NoopAction)
        }
    }
}
