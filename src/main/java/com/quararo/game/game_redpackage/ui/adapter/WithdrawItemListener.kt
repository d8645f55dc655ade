package com.quararo.game.game_redpackage.ui.adapter

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean

/**
 * Receives the withdraw bean of an item the user tapped (null when the selection was cleared).
 */
interface WithdrawItemListener : OnItemSelectListener {

    fun onItemClick(bean: GameRedPackageWithdrawBean?)

    override fun onItemSelect(item: GameRedPackageWithdrawBean?) = onItemClick(item)
}
