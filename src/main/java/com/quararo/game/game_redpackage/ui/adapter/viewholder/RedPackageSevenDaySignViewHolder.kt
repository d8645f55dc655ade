package com.quararo.game.game_redpackage.ui.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean

/** The stage for seven days' sign-in ("clock_in_7"): title, unlock hint or times left, selection like the other stages. */
class RedPackageSevenDaySignViewHolder(val binding: ItemRedPackageWithdrawSevenDayListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun update(holder: RedPackageSevenDaySignViewHolder, data: GameRedPackageWithdrawBean, selectBean: GameRedPackageWithdrawBean?, onItemClick: (GameRedPackageWithdrawBean) -> Unit) {
        ExclusiveStageRow.bind(holder.binding, data, selectBean, "连续签到7天专享", onItemClick)
    }
}
