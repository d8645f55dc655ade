package com.quararo.game.game_redpackage.ui

import com.cydanix.NumberFormatter
import com.daltavia.core.uikit.component.HintDialogBuilder

/** Confirms exchanging the invite stage's balance into silver coins. */
class InviteExchangeAction(private val fragment: MyRedPackageFragment) : (HintDialogBuilder) -> Unit {
    override fun invoke(hintDialog: HintDialogBuilder) {
        val stage = fragment.mViewModel.redPackageInfo.value?.fixed_invite_stage
        hintDialog.message("确认兑换" + (stage?.exchange_rose ?: 0L) + "银币")
        hintDialog.positiveButton("确认", ConfirmStageAction(fragment, stage))
        hintDialog.negativeButton("取消", NoopAction)
    }
}

/** Confirms cashing out [totalValue] (fen) of the invite stage, within the monthly limit already checked. */
class InviteOverLimitAction(private val totalValue: Long, private val fragment: MyRedPackageFragment) : (HintDialogBuilder) -> Unit {
    override fun invoke(hintDialog: HintDialogBuilder) {
        hintDialog.message("确认提现" + NumberFormatter.formatMoneyWithUnit(totalValue))
        hintDialog.positiveButton("确认") {
            fragment.mViewModel.redPackageInfo.value?.fixed_invite_stage?.let { fragment.mViewModel.withdraw(it, false) }
        }
        hintDialog.negativeButton("取消", NoopAction)
    }
}
