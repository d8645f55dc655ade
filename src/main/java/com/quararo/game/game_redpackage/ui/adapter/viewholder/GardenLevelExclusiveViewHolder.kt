/*
 * Binds one withdraw option card that is gated by a garden level and can look locked, unlocked or
 * selected. update works out the lock and selection state from the bean and the currently selected
 * bean, then sets the background, outline, texts and click handling. For unlocked cards,
 * buildLevelText supplies the progress text with the current level highlighted. Tapping a locked
 * card shows a toast instead of calling onItemClick, so the caller only ever receives unlocked
 * beans.
 */
package com.quararo.game.game_redpackage.ui.adapter.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import app.env.ToastUtils
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding
import com.cydanix.setVisible
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class GardenLevelExclusiveViewHolder(val binding: ItemRedPackageWithdrawSevenDayListBinding
) : RecyclerView.ViewHolder(binding.root){

   /**
    * Colours the first match of the current level's digits. Because the prefix holds no digits,
    * that match is the current level itself: for 3 and 5 the text is "当前等级3/5", startIndex is 4,
    * endIndex is 5, and only "3" is coloured.
    */
   fun buildLevelText(currentLevel: Int, targetLevel: Int): CharSequence {
        val levelDesc = "当前等级$currentLevel/$targetLevel"
        val startIndex =   levelDesc.indexOf(currentLevel.toString())
        val endIndex = startIndex + currentLevel.toString().length
        val spannable = SpannableString(levelDesc)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0095FF")),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

     /**
      * Writes to the binding of the holder passed in, not to this instance's own binding.
      */
     fun update(holder:GardenLevelExclusiveViewHolder, data: GameRedPackageWithdrawBean,  selectBean: GameRedPackageWithdrawBean?, onItemClick: (GameRedPackageWithdrawBean) -> Unit) {
        val binding =  holder.binding
        binding.tvMoney.text = "${data.money_name}"
        //是否锁定
        val isLocked = data.is_locked
        //是否选中
        val selected = !isLocked && (data.stage_id == selectBean?.stage_id)
        val bgColorStr = if (isLocked) "#F5F5F5" else "#FFFFFF"
        binding.layoutContent.setNormalBackgroundColor(Color.parseColor(bgColorStr))
        // The stroke colour is the same for all three states, so only this width (1dp or 0)
        // decides whether the selection outline shows.
        val strokeWidth = if (selected) DimenUtils.dp(1) else 0
        binding.layoutContent.setStateStrokeWidth(strokeWidth, strokeWidth, strokeWidth)
        binding.layoutContent.setStateStrokeColor(Color.parseColor("#0095FF"),
            Color.parseColor("#0095FF"), Color.parseColor("#0095FF"))
        val moneyTextColor = if (isLocked) Color.parseColor("#BBBBBB") else Color.parseColor("#333333")
        binding.tvMoney.setTextColor(moneyTextColor)
        binding.tvDesc.visible()

        // A locked card shows unlock_hint, or an empty string when the hint is null; an unlocked
        // card shows level progress instead.
        val targetConditionDesc = if (isLocked) data.unlock_hint?:"" else
            buildLevelText(data.gardenCurrentLevel,data.gardenTotalLevel)
        binding.tvDesc.text = targetConditionDesc

        val levelNumTextColor = if (isLocked)  Color.parseColor("#BBBBBB") else   Color.parseColor("#999999")
        binding.tvDesc.setTextColor(levelNumTextColor)
        binding.tvTitle.text =  "花园等级${data.gardenTotalLevel}级专享"
        // For example, at level 3 of 5 the button shows, and at 5 of 5 it hides; its click
        // listener is set either way.
        binding.tvGotoInvite.setVisible(!isLocked && data.first_pay_active && data.gardenCurrentLevel < data.gardenTotalLevel) //已激活首充且未达到目标等级时显示
        binding.tvGotoInvite.setOnSingleClickListener {
            Router.build("/keepsake/first_charge_guide_dialog")
                                .withValue("popup_source",  "manual_click_banner")
                                .navigate()
        }

        binding.layoutContent.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // A locked card shows unlock_hint, or a fallback text when it is null, and returns
                // without calling onItemClick.
                if (isLocked){
                    ToastUtils.showToast(data.unlock_hint?:"条件未满足")
                    return
                }
                onItemClick.invoke(data)
            }

        })
    }
}
