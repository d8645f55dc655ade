/*
 * Renders top-level RoomTabItem tabs, each with a name and an icon, with single selection kept in
 * each item's tab_selected flag. A selected row gets bold text, the selected background drawable
 * and selected_icon through ImageLoader. An unselected row gets normal text, no background and
 * unselected_icon. A row click or selectTab clears every flag, marks one tab and redraws all rows
 * with notifyDataSetChanged. Only the click path calls the listener set through
 * setTabSelectListener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ResourceIds
import imageload.ImageLoader

class TogetherPlayTabAdapter(val context: Context, val tabs: List<RoomTabItem>) : RecyclerView.Adapter<TogetherPlayTabAdapter.TogetherPlayTabHolder>() {
    private var tabSelectListener: ((Int, RoomTabItem?) -> Unit)? = null

    class TogetherPlayTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val nameView: TextView = rootView.findViewById(ResourceIds.tabName)
        val container: LinearLayout = rootView.findViewById(ResourceIds.tabContainer)
        val iconView: ImageView = rootView.findViewById(ResourceIds.tabIcon)
    }

    override fun onBindViewHolder(holder: TogetherPlayTabHolder, i: Int) {
        val data = tabs?.get(i)
        holder.nameView.text = data?.name
        // Each branch sets typeface, color, background and icon, so a recycled holder shows only
        // this row's state.
        if (data?.tab_selected == true) {
            holder.nameView.typeface = Typeface.DEFAULT_BOLD
            holder.nameView.setTextColor(Color.parseColor("#333533"))
            holder.container.setBackgroundResource(DrawableIds.tabSelectedBackground)
            ImageLoader.loadImage(holder.iconView, data.selected_icon)
        } else {
            holder.nameView.typeface = Typeface.DEFAULT
            holder.nameView.setTextColor(Color.parseColor("#333333"))
            holder.container.background = null
            ImageLoader.loadImage(holder.iconView, data?.unselected_icon)
        }
        // A click on the selected tab is ignored. Otherwise, with tab 0 selected, clicking tab 2
        // clears tab 0, marks tab 2, redraws, and calls the listener with (2, item).
        holder.itemView.setOnClickListener {
            if (data?.tab_selected == true) {
                return@setOnClickListener
            }
            tabs?.forEach {
                it.tab_selected = false
            }
            data?.tab_selected = true
            notifyDataSetChanged()
            tabSelectListener?.invoke(i, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TogetherPlayTabHolder {
        val layoutView = LayoutInflater.from(context).inflate(LayoutIds.itemTogetherPlayTab, parent, false)
        return TogetherPlayTabHolder(layoutView)
    }

    /**
     * This method indexes directly, so index must lie within 0 until tabs.size or List.get throws.
     * It does not call the listener.
     */
    fun selectTab(index: Int) {
        val data = tabs[index]
        if (data.tab_selected == true) {
            return
        }
        tabs?.forEach {
            it.tab_selected = false
        }
        data.tab_selected = true
        notifyDataSetChanged()
    }

    fun setTabSelectListener(listener: ((Int, RoomTabItem?) -> Unit)?) {
        tabSelectListener = listener
    }

    /**
     * The item count follows the constructor list, so rows change only when that list's contents
     * change and the adapter is notified.
     */
    override fun getItemCount(): Int = tabs.size
}
