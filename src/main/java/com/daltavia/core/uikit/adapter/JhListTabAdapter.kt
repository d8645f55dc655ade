/*
 * Shows a list of UikitTabItem entries as tabs, styling each row by its tab_selected flag and
 * showing a badge when the item's dot_text is set. The selection lives on the items themselves: a
 * click (through onItemClick) or selectTab clears every item's flag, sets it on one item and
 * rebinds the whole list. Only a click goes on to call tabClickListener. setDotText and
 * updateBadge write dot_text into one item but set colour and width values that are shared by all
 * badges.
 */
package com.daltavia.core.uikit.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.util.isNullString

class JhListTabAdapter(val context: Context, val tabs: List<UikitTabItem>?) :
    RecyclerView.Adapter<JhListTabAdapter.ViewHolder>() {

    /**
     * Called after a tap changes the selection, with the tapped position and item; selectTab never
     * calls it.
     */
    var tabClickListener: ((position: Int, tab: UikitTabItem?) -> Unit)? = null
    /**
     * Zero means no colour is applied on bind; any other value is applied to every badge, because
     * one value is shared by all tabs.
     */
    var dotTextColor: Int = 0
    /**
     * Shared minimum badge width in px; a value of zero or less is not applied.
     */
    private var badgeWidth: Int = 0

    companion object {
        // Selects the clicked tab and notifies the listener; an already selected tab is ignored.
        @JvmStatic
        @SensorsDataInstrumented
        fun onItemClick(item: UikitTabItem?, adapter: JhListTabAdapter, position: Int, v: View?) {
            // A tap on an already selected tab still goes to the analytics helper, so every tap is
            // tracked.
            item?.let {
                if (it.tab_selected == true) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
            }
            adapter.tabs?.forEach {
                it.tab_selected = false
            }
            item?.tab_selected = true
            // The list is fully rebound because the selected row's old position is not kept, and
            // both the old and new rows change style.
            adapter.notifyDataSetChanged()
            adapter.tabClickListener?.invoke(position, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tabs?.get(position)
        holder.dotView.text = item?.name
        if (item?.tab_selected == true) {
            holder.dotView.textSize = 16f
            holder.dotView.typeface = Typeface.DEFAULT_BOLD
            holder.dotView.setTextColor(-5797144)
            holder.indicatorView.visibility = View.VISIBLE
        } else {
            holder.dotView.textSize = 14f
            holder.dotView.typeface = Typeface.DEFAULT
            holder.dotView.setTextColor(-10066330)
            holder.indicatorView.visibility = View.GONE
        }
        if (isNullString(item?.dot_text)) {
            holder.titleView.visibility = View.GONE
        } else {
            holder.titleView.visibility = View.VISIBLE
            holder.titleView.text = item?.dot_text
            if (badgeWidth > 0) holder.titleView.minWidth = badgeWidth
            if (dotTextColor != 0) holder.titleView.setTextColor(dotTextColor)
        }
        // The listener is set again on each bind and captures this bind's position and item; the
        // rebind after each selection keeps them current.
        holder.itemView.setOnClickListener { onItemClick(item, this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jh_list_tab, parent, false))
    }

    /**
     * Does the same flag update as a tap but calls no listener. An out-of-range position, e.g. 5
     * with three tabs, gives a null item, so it clears all flags and selects nothing.
     */
    fun selectTab(position: Int) {
        val item = tabs?.getOrNull(position)
        if (item?.tab_selected == true) return
        tabs?.forEach {
            it.tab_selected = false
        }
        item?.tab_selected = true
        notifyDataSetChanged()
    }

    /**
     * The colour is stored for every badge, not just this one; passing 0 stops colouring on later
     * binds.
     */
    fun setDotText(position: Int, text: String?, color: Int) {
        dotTextColor = color
        tabs?.getOrNull(position)?.dot_text = text
        notifyDataSetChanged()
    }

    /** Badge text of one tab (empty hides it), shown at least [width] px wide. */
    fun updateBadge(position: Int, text: String?, width: Int) {
        badgeWidth = width
        tabs?.getOrNull(position)?.dot_text = text
        notifyDataSetChanged()
    }

    fun setOnTabClickListener(listener: (Int, UikitTabItem?) -> Unit) {
        tabClickListener = listener
    }

    /**
     * A null list gives 0 rows, so onBindViewHolder is never called with null tabs.
     */
    override fun getItemCount(): Int = tabs?.size ?: 0

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val dotView: TextView = root.findViewById(R.id.tabNameView)
        val indicatorView: View = root.findViewById(R.id.tabIndicatorView)
        val titleView: StateTextView = root.findViewById(R.id.tabDotTextView)
    }
}
