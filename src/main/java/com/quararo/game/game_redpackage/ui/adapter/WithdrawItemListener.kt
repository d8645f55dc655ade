package com.quararo.game.game_redpackage.ui.adapter

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean

/**
 * Receives the withdraw bean of an item the user tapped.
 */
interface WithdrawItemListener {

    fun onItemClick(bean: GameRedPackageWithdrawBean)
}
