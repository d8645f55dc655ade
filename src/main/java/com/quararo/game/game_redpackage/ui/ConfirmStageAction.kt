/*
 * Callback that asks the fragment's view model to exchange the bean's stage, sending stage 0 when
 * the bean is null.
 */
package com.quararo.game.game_redpackage.ui

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean

class ConfirmStageAction(
    private val fragment: MyRedPackageFragment,
    private val bean: GameRedPackageWithdrawBean?
) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.exchangeStage(bean?.stage_id ?: 0)
    }
}
