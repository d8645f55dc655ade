/*
 * Falling-game listener that, once rewards are selected, shows the reward rank dialog through
 * DefaultNavigator with NoOpAction bound to it.
 */
package com.cydanix.dranolor.dranolor_api

import peldetia.PeldeTiaRewardEntry
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKFamilyGamePublicLivePeldeTiaRewardRankDialog
import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLivePeldeTiaFallingView.PeldeTiaListener

/** 落福袋游戏回调 */
internal class PeldeTiaRewardListener : PeldeTiaListener {
    override fun onRewardsSelected(mSelectDatas: MutableList<PeldeTiaRewardEntry>) {
        // The dialog is bound inside apply, so binding finishes before it is passed to showDialog.
        DefaultNavigator.showDialog(
            PKFamilyGamePublicLivePeldeTiaRewardRankDialog().apply { bindData(NoOpAction) }
        )
    }
}
