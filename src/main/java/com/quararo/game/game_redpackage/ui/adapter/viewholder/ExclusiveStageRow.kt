/*
 * Draws one exclusive stage row into the seven-day binding; both exclusive view holders call it
 * with their own title. Its input is the bean, the currently selected bean and a click callback.
 * It sets colours, stroke, texts and the click listener on every call.
 */
package com.quararo.game.game_redpackage.ui.adapter.viewholder

import android.graphics.Color
import app.core.DimenUtils
import app.env.ToastUtils
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.cydanix.gone
import com.cydanix.visible
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding

/** One exclusive stage row as GardenLevelExclusiveViewHolder draws it: locked rows grey with their hint, the selected row framed blue. */
internal object ExclusiveStageRow {
    /**
     * Every view it touches is set on each call, so a recycled row keeps nothing from the bean it
     * showed before.
     */
    fun bind(binding: ItemRedPackageWithdrawSevenDayListBinding, data: GameRedPackageWithdrawBean, selectBean: GameRedPackageWithdrawBean?, title: String, onItemClick: (GameRedPackageWithdrawBean) -> Unit) {
        val isLocked = data.is_locked
        // A locked row never counts as selected, even when its stage_id matches the selected bean.
        val selected = !isLocked && data.stage_id == selectBean?.stage_id
        binding.tvMoney.text = "${data.money_name}"
        binding.layoutContent.setNormalBackgroundColor(Color.parseColor(if (isLocked) "#F5F5F5" else "#FFFFFF"))
        // The stroke colour is the same in all states, so the width alone decides the frame: 1 dp
        // when selected, 0 otherwise.
        val strokeWidth = if (selected) DimenUtils.dp(1) else 0
        binding.layoutContent.setStateStrokeWidth(strokeWidth, strokeWidth, strokeWidth)
        val blue = Color.parseColor("#0095FF")
        binding.layoutContent.setStateStrokeColor(blue, blue, blue)
        binding.tvMoney.setTextColor(Color.parseColor(if (isLocked) "#BBBBBB" else "#333333"))
        binding.tvTitle.text = title
        // Made visible on every bind, so a row last hidden elsewhere shows its text again.
        binding.tvDesc.visible()
        // A locked row with a null unlock_hint shows an empty line, while an unlocked row shows
        // its limit_times count.
        binding.tvDesc.text = if (isLocked) data.unlock_hint ?: "" else "剩余可提现次数：${data.limit_times}"
        binding.tvDesc.setTextColor(Color.parseColor(if (isLocked) "#BBBBBB" else "#999999"))
        binding.tvGotoInvite.gone()
        // isLocked is taken at bind time, so a tap on a locked row only shows a toast and never
        // reaches onItemClick.
        binding.layoutContent.setOnSingleClickListener {
            if (isLocked) ToastUtils.showToast(data.unlock_hint ?: "条件未满足") else onItemClick(data)
        }
    }
}
