package com.quararo.game.game_redpackage.ui.adapter

import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean

/** Told of every selection change of the withdraw list, null included (nothing selected). */
interface OnItemSelectListener {
    fun onItemSelect(item: GameRedPackageWithdrawBean?)
}
