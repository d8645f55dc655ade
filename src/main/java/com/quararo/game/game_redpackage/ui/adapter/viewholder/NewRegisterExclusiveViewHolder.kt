/*
 * Holds the seven-day row binding for the new-register stage and draws it through
 * ExclusiveStageRow with a fixed title.
 */
package com.quararo.game.game_redpackage.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean

/** The stage only new members have ("limit_first_03", 新注册专属). */
class NewRegisterExclusiveViewHolder(val binding: ItemRedPackageWithdrawSevenDayListBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * It binds the binding of the holder it is passed, not this one's, so callers pass the holder
     * itself.
     */
    fun update(holder: NewRegisterExclusiveViewHolder, data: GameRedPackageWithdrawBean, selectBean: GameRedPackageWithdrawBean?, onItemClick: (GameRedPackageWithdrawBean) -> Unit) {
        ExclusiveStageRow.bind(holder.binding, data, selectBean, "新注册用户专享", onItemClick)
    }
}
