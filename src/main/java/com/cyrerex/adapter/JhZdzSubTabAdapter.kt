/*
 * Renders a row of room tabs and styles each label by the tab_selected flag stored on the
 * RoomTabItem objects themselves. Selection lives in that shared list, so a tap and selectTab both
 * clear every flag, set one, and redraw all rows. Only a tap notifies the registered listener;
 * selectTab changes the highlight silently.
 */
package com.cyrerex.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ResourceIds

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem

class JhZdzSubTabAdapter(private val tabs: List<RoomTabItem>) :
    RecyclerView.Adapter<JhZdzSubTabAdapter.ViewHolder>() {

    /**
     * Stays null until setOnTabSelectedListener is called; taps still move the selection but
     * report nothing.
     */
    private var tabSelectedListener: ((Int, RoomTabItem) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(ResourceIds.resIdLabel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = LayoutIds.layoutIdSubTab
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tabs[position]

        holder.label.text = item.name
        holder.label.typeface = Typeface.DEFAULT
        // Rows are recycled, so both branches set colour and background; otherwise a row would
        // keep the previous item's style.
        if (item.tab_selected) {
            holder.label.setTextColor(Color.WHITE)
            holder.label.setBackgroundResource(DrawableIds.drawableIdSelected)
        } else {
            holder.label.setTextColor(0xFF666666.toInt())
            holder.label.setBackgroundResource(DrawableIds.drawableIdUnselected)
        }

        holder.itemView.setOnClickListener {
            if (!item.tab_selected) { // clicks on the already selected tab change nothing
                tabs.forEach { it.tab_selected = false }
                item.tab_selected = true
                // A full refresh is needed because both the old and new selected rows change
                // style, and the old index is not kept.
                notifyDataSetChanged()
                tabSelectedListener?.invoke(position, item)
            }
            // Runs on every tap, including taps on the tab that is already selected.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * An out-of-range index or an already selected tab returns unchanged, so selectTab(5) on three
     * tabs does nothing.
     */
    fun selectTab(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        if (tab.tab_selected) return
        tabs.forEach { it.tab_selected = false }
        tab.tab_selected = true
        notifyDataSetChanged()
    }

    fun setOnTabSelectedListener(listener: (Int, RoomTabItem) -> Unit) {
        this.tabSelectedListener = listener
    }
}
