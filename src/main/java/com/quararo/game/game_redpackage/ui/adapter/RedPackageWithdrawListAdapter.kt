/*
 * Displays withdrawal stages in a RecyclerView and tracks one selected stage. Each item's
 * stage_hint picks a view type, and the view type picks one of four holders. Plain stages are
 * drawn in this class; the other three types are drawn by their own holders. The selection lives
 * in selectedItem, whose setter redraws every row and reports the new value to the listener. Every
 * path that selects a stage (setData, replaceData, row clicks and holder callbacks) ends in that
 * same setter.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalysisSdk
import app.core.DimenUtils
import app.env.ToastUtils
import analytics.IdentityManager
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawListBinding
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding
import com.quararo.game.game_redpackage.ui.adapter.viewholder.GardenLevelExclusiveViewHolder
import com.quararo.game.game_redpackage.ui.adapter.viewholder.NewRegisterExclusiveViewHolder
import com.quararo.game.game_redpackage.ui.adapter.viewholder.RedPackageSevenDaySignViewHolder
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import event.AnalyticsEvent
import router.Router

class RedPackageWithdrawListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every position lookup; replaceData clears and refills this same list rather
     * than swapping it for a new one.
     */
    var items = mutableListOf<GameRedPackageWithdrawBean>()
    var selectedItem: GameRedPackageWithdrawBean? = null
        set(value) {
            // The field is stored before the refresh so that rows bound during it already see the
            // new selection; any assignment, even of the same item or of null, redraws all rows
            // and calls the listener.
            field = value
            notifyDataSetChanged()
            listener?.onItemSelect(value)
        }
    private var listener: OnItemSelectListener? = null

    fun indexOfStage(stageId: Int): Int {
        // Returns -1 when no stage has that id, as indexOfFirst does.
        return items.indexOfFirst { it.stage_id == stageId }
    }

    fun updateFirstPayActive(active: Boolean) {
        // Only the first stage with this hint is changed; if none exists, the list is still fully
        // redrawn.
        items.find { it.stage_hint == "limit_first_158" }?.apply { first_pay_active = active }
        notifyDataSetChanged()
    }

    /** Shows the stages and selects the one of selectId, else the first unlocked stage. */
    fun setData(data: List<GameRedPackageWithdrawBean>?, selectId: Int) {
        val list = data.orEmpty().toMutableList()
        // Example: if selectId is 5 and that stage is locked, the second find takes the first
        // unlocked stage; if every stage is locked, the selection becomes null.
        replaceData(list, list.find { it.stage_id == selectId && !it.is_locked } ?: list.find { !it.is_locked })
    }

    fun setListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    fun replaceData(data: MutableList<GameRedPackageWithdrawBean>, user: GameRedPackageWithdrawBean?) {
        items.clear()
        items.addAll(data)
        // No notifyDataSetChanged is needed here because the selectedItem setter does it, and the
        // setter also passes this selection, possibly null, to the listener.
        selectedItem = user
    }

    class RedPackageListViewHolder(val binding: ItemRedPackageWithdrawListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }


    override fun getItemViewType(position: Int): Int {
        // A position past the end of items, or a missing hint, falls to TYPE_NORMAL.
        return when (items.getOrNull(position)?.stage_hint) {
            "clock_in_7" -> TYPE_SEVEN_DAY
            "limit_first_158" -> TYPE_FREE_FIRST_WITHDRAWAL
            "limit_first_03" -> TYPE_HIGHEST_PRIZE            // 新注册专属
            else -> TYPE_NORMAL
        }
    }

    fun updateRedPackageListViewHolder(
        holder: RedPackageListViewHolder,
        position: Int,
        it: GameRedPackageWithdrawBean
    ) {
        val binding = holder.binding
        binding.tvMoneyName.text = "${it.money_name}"
        val isLockItem = it.is_locked
        // A locked stage never shows as selected, even when its stage_id matches selectedItem.
        var selected = !isLockItem && it.stage_id == selectedItem?.stage_id
        val c = if (isLockItem) "#F5F5F5" else "#FFFFFF"
        binding.layoutItem.setNormalBackgroundColor(Color.parseColor(c))
        // A zero width hides the stroke, so only the selected row gets the 1dp outline in the
        // fixed colour set below.
        val strokeW = if (selected) DimenUtils.dpToPx(1) else 0
        binding.layoutItem.setStateStrokeWidth(strokeW, strokeW, strokeW)
        val stageC = "#0095FF"
        binding.layoutItem.setStateStrokeColor(
            Color.parseColor(stageC),
            Color.parseColor(stageC),
            Color.parseColor(stageC),
        )
        val textC = if (isLockItem) "#BBBBBB" else "#333333"
        binding.tvMoneyName.setTextColor(Color.parseColor(textC))
        // All optional views are hidden first because holders are recycled; each branch below then
        // shows only its own views.
        binding.tvHint.visibility = View.GONE
        binding.tvGotoInvite.visibility = View.GONE
        binding.inviteTag.visibility = View.GONE
        binding.limitFirstTag.visibility = View.GONE
        if (isLockItem) {
            binding.tvHint.visibility = View.VISIBLE
            binding.tvHint.text = it.unlock_hint ?: ""
            binding.tvHint.setTextColor(Color.parseColor("#BBBBBB"))
        } else if (it.stage_hint == "invite_new") {
            binding.inviteTag.visibility = View.VISIBLE
            binding.tvHint.visibility = View.VISIBLE
            binding.tvGotoInvite.visibility = View.VISIBLE
            // A limit_times of 0 shows the invite prompt; any other value shows the remaining
            // count.
            binding.tvHint.text = if (it.limit_times == 0) "邀请拉新增加可提现次数" else "剩余可提现次数：${it.limit_times}"
            binding.tvGotoInvite.setOnSingleClickListener {
                val isGardenInviteAvailable =
                    ConfigManager.getModuleConfigLive().get()?.tt_ab_switch?.is_garden_invite_available == true
                if (!isGardenInviteAvailable) {
                    ToastUtils.show("邀请功能暂未开启，敬请期待")
                    return@setOnSingleClickListener
                }
                // The tracking event is sent only after navigation, never when the switch is off.
                Router.build("/game/package/goto_invite").navigate()
                AnalysisSdk.getService(IdentityManager::class.java)
                    ?.track(
                        AnalyticsEvent("mutual_click_template")
                            .put("\$title", "redpackage_withdrawal")
                            .put("\$element_content", "invite")
                    )
            }
        } else if (it.stage_hint == "limit_first") {
            binding.limitFirstTag.visibility = View.VISIBLE
        }
        binding.layoutItem.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isLockItem) {
                    // A locked stage with money_value 100 opens the gift dialog route; other
                    // locked stages show their unlock_hint, or a default message when it is null.
                    if (it.money_value == 100L) {
                        Router.build("/keepsake/one_yuan_gift_dialog")
                            .withParam("from", "click")
                            .withParam("scene", "cash_level_click")
                            .navigate()
                    } else ToastUtils.show(it.unlock_hint ?: "条件未满足")
                    return
                }
                // Goes through the setter, which redraws the list and notifies the listener.
                selectedItem = it
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns without binding if the position is past the end of items.
        val it = items.getOrNull(position) ?: return
        if (holder is RedPackageListViewHolder) {
            updateRedPackageListViewHolder(holder, position, it)
        } else if (holder is GardenLevelExclusiveViewHolder) {
            // Each of the three special holders gets the current selection and a callback that
            // feeds the same setter.
            holder.update(holder, it, selectedItem) {
                selectItem(it)
            }
        } else if (holder is NewRegisterExclusiveViewHolder) {
            holder.update(holder, it, selectedItem) {
                selectItem(it)
            }
        } else if (holder is RedPackageSevenDaySignViewHolder) {
            holder.update(holder, it, selectedItem) {
                selectItem(it)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The three special types all inflate the seven-day layout and differ only in their holder
        // class.
        return if (viewType == TYPE_SEVEN_DAY) {
            val binding = ItemRedPackageWithdrawSevenDayListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            RedPackageSevenDaySignViewHolder(binding)
        } else if (viewType == TYPE_FREE_FIRST_WITHDRAWAL) {
            val binding = ItemRedPackageWithdrawSevenDayListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            GardenLevelExclusiveViewHolder(binding)
        } else if (viewType == TYPE_HIGHEST_PRIZE) {
            val binding = ItemRedPackageWithdrawSevenDayListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            NewRegisterExclusiveViewHolder(binding)
        } else {
            val binding = ItemRedPackageWithdrawListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            RedPackageListViewHolder(binding)
        }
    }

    companion object {
        /**
         * These values link getItemViewType to onCreateViewHolder and must stay distinct.
         */
        const val TYPE_SEVEN_DAY = 2
        const val TYPE_FREE_FIRST_WITHDRAWAL = 3    // 首次提现优惠
        const val TYPE_HIGHEST_PRIZE = 4    // 新用户专属优惠
        const val TYPE_NORMAL = 1
    }

    /**
     * Shared callback target for the special holders, routed through the selectedItem setter.
     */
    private fun selectItem(
        data: GameRedPackageWithdrawBean
    ) {
        selectedItem = data
    }
}
