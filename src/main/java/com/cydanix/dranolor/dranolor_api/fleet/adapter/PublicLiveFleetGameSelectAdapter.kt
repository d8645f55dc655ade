/*
 * Lists nullable items of type T and binds GameItem and AreaItem rows with a name and a selected
 * or unselected icon. Selection lives in selectedItems and changes only through row clicks. A tap
 * removes an item that is already selected, or adds a new one within maxSelect. In single mode the
 * earlier choice is cleared first. After each change the whole list is rebound so every icon
 * matches selectedItems, and each click is reported to the analytics tracker.
 */
package com.cydanix.dranolor.dranolor_api.fleet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AreaItem
import com.cydanix.feature.config.bean.GameItem
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import app.env.ToastUtils

/**
 * 舰队 - 游戏/区域选择列表
 */
class PublicLiveFleetGameSelectAdapter<T>(
    /** 是否单选：为 true 时选中新项前先清空已选项 */
    private val mIsSingleMode: Boolean = false,
    /** 最大可选数量（默认不限制） */
    private var maxSelect: Int = Integer.MAX_VALUE,
) : RecyclerView.Adapter<PublicLiveFleetGameSelectAdapter.FleetGameSelectViewHolder>() {

    /**
     * Displayed rows; setData replaces them but leaves selectedItems untouched.
     */
    private val items: MutableList<T?> = ArrayList()
    /**
     * Membership is tested with equals through contains and remove, so an equal item passed to
     * setData again still shows as selected.
     */
    val selectedItems: MutableList<T?> = ArrayList()

    class FleetGameSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(DranolorApiConstants.iconViewId)
        val nameView: TextView = itemView.findViewById(DranolorApiConstants.nameViewId)
    }

    fun setData(datas: List<T?>) {
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FleetGameSelectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(LayoutIds.fleetGameSelectItem, parent, false)
        return FleetGameSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Null entries, and types other than GameItem or AreaItem, bind nothing.
     */
    override fun onBindViewHolder(holder: FleetGameSelectViewHolder, position: Int) {
        val item = items[position] ?: return
        when (item) {
            is GameItem -> bindGameItem(item, holder, position)
            is AreaItem -> bindAreaItem(item, holder, position)
        }
    }

    fun bindAreaItem(data: T, holder: FleetGameSelectViewHolder, position: Int) {
        val item = data as? AreaItem
        val selected = selectedItems.contains(data)
        holder.nameView.setText(item?.area_name)
        holder.iconView.setImageResource(
            if (selected) DrawableIds.iconSelected
            else DrawableIds.iconUnselected
        )
        // The listener is reassigned on every bind and captures the item itself, not its position.
        holder.itemView.setOnClickListener(View.OnClickListener { v ->
            if (selectedItems.contains(data)) {
                selectedItems.remove(data)
            } else {
                // The limit is checked before the single-mode clear. With mIsSingleMode true and
                // maxSelect 1, tapping a second item while one is selected only shows the toast.
                if (selectedItems.size >= maxSelect) {
                    ToastUtils.show("最多选择" + maxSelect + "个")
                    // Tracked on this early return as well, so each click is reported once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@OnClickListener
                }
                if (mIsSingleMode) {
                    selectedItems.clear()
                }
                selectedItems.add(data)
            }
            // Full rebind, because in single mode the row that lost its selection must also redraw
            // its icon.
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
    }

    /**
     * Uses the same selection logic as bindAreaItem, but labels the row with game_name.
     */
    fun bindGameItem(data: T, holder: FleetGameSelectViewHolder, position: Int) {
        val item = data as? GameItem
        val selected = selectedItems.contains(data)
        holder.nameView.setText(item?.game_name)
        holder.iconView.setImageResource(
            if (selected) DrawableIds.iconSelected
            else DrawableIds.iconUnselected
        )
        holder.itemView.setOnClickListener(View.OnClickListener { v ->
            if (selectedItems.contains(data)) {
                selectedItems.remove(data)
            } else {
                if (selectedItems.size >= maxSelect) {
                    ToastUtils.show("最多选择" + maxSelect + "个")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return@OnClickListener
                }
                if (mIsSingleMode) {
                    selectedItems.clear()
                }
                selectedItems.add(data)
            }
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
    }

}
