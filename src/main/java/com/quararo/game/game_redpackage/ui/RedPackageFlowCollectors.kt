package com.quararo.game.game_redpackage.ui

import app.model.ExtraSignal
import event.RedPackageEvent
import kotlinx.coroutines.flow.FlowCollector

/** The balance changed elsewhere: the page reads its preview again. */
class RedPackageFlowCollector(private val fragment: MyRedPackageFragment) : FlowCollector<RedPackageEvent> {
    override suspend fun emit(value: RedPackageEvent) {
        fragment.mViewModel.loadInfo()
    }
}

/** The one-yuan gift was bought: its stage unlocks, so the stages and cash-out lines are read again. */
class WithdrawMsgFlowCollector(private val fragment: MyRedPackageFragment) : FlowCollector<ExtraSignal> {
    override suspend fun emit(value: ExtraSignal) {
        fragment.mViewModel.loadInfo()
    }
}
