/*
 * Dialog setup for confirming an exchange: invoking it fills the given builder with a message and
 * two buttons, and only the confirm button reaches the fragment's view model.
 */
package com.quararo.game.game_redpackage.ui

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.uikit.component.HintDialogBuilder

class ExchangeConfirmHint(
    private val bean: GameRedPackageWithdrawBean?,
    private val fragment: MyRedPackageFragment
) : (HintDialogBuilder) -> Unit {
    override fun invoke(hintDialog: HintDialogBuilder) {
        configure(hintDialog)
    }

    fun configure(hintDialog: HintDialogBuilder) {
        hintDialog.apply {
            // A null bean or a missing exchange_rose shows 0 as the amount.
            message("确认兑换" + (bean?.exchange_rose ?: 0L) + "银币")
            // Confirming calls exchangeStage with the bean's stage_id.
            positiveButton("确认", ConfirmStageAction(fragment, bean))
            negativeButton("取消", NoopAction)
        }
    }
}
