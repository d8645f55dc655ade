/*
 * Renders RoomTabItem sub-tabs as text rows with single selection, styling each row's
 * StateTextView from the item's tab_selected flag. The selection lives on the shared item objects.
 * A row click and selectTab both clear every flag, mark one tab and redraw all rows through
 * notifyDataSetChanged. Only the click path calls the listener registered with
 * setTabSelectListener. A null tab list shows no rows.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.ids.LayoutIds
import app.ids.ResourceIds

class TogetherPlaySubTabAdapter(val context: Context, val tabs: List<RoomTabItem>?) : RecyclerView.Adapter<TogetherPlaySubTabAdapter.TogetherPlayTabHolder>() {
    /**
     * Receives the clicked position and item. While it is null, clicks still change the selection
     * but report nothing.
     */
    private var tabSelectListener: ((Int, RoomTabItem?) -> Unit)? = null

    class TogetherPlayTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView: StateTextView = rootView.findViewById(ResourceIds.subTabName)
    }

    override fun onBindViewHolder(holder: TogetherPlayTabHolder, i: Int) {
        val data = tabs?.get(i)
        holder.titleView.text = data?.name
        // Both branches set typeface, text color and both background colors, so a recycled holder
        // never keeps a previous row's style. The pressed color matches the normal one in each
        // state.
        if (data?.tab_selected == true) {
            holder.titleView.typeface = Typeface.DEFAULT_BOLD
            holder.titleView.setTextColor(Color.parseColor("#333333"))
            holder.titleView.setNormalBackgroundColor(Color.parseColor("#5CD7FF"))
            holder.titleView.setPressedBackgroundColor(Color.parseColor("#5CD7FF"))
        } else {
            holder.titleView.typeface = Typeface.DEFAULT
            holder.titleView.setTextColor(Color.parseColor("#989898"))
            holder.titleView.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.titleView.setPressedBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        holder.itemView.setOnClickListener {
            // A click on the tab that is already selected returns here, so the listener fires only
            // when the selection actually changes.
            if (data?.tab_selected == true) {
                return@setOnClickListener
            }
            // Clearing every flag first keeps at most one tab selected. With A selected and B not,
            // clicking B sets A false and B true, redraws, then invokes the listener with (1, B).
            tabs?.forEach {
                it.tab_selected = false
            }
            data?.tab_selected = true
            notifyDataSetChanged()
            tabSelectListener?.invoke(i, data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TogetherPlayTabHolder {
        val layoutView = LayoutInflater.from(context).inflate(LayoutIds.itemTogetherPlaySubTab, parent, false)
        return TogetherPlayTabHolder(layoutView)
    }

    /**
     * An index outside 0 until size gives null data. The method then clears every flag without
     * setting one, leaving no tab selected.
     */
    fun selectTab(index: Int) {
        val data = tabs?.getOrNull(index)
        if (data?.tab_selected == true) {
            return
        }
        tabs?.forEach {
            it.tab_selected = false
        }
        data?.tab_selected = true
        // Unlike a click, this path does not invoke tabSelectListener.
        notifyDataSetChanged()
    }

    fun setTabSelectListener(listener: ((Int, RoomTabItem?) -> Unit)?) {
        tabSelectListener = listener
    }

    override fun getItemCount(): Int = tabs?.size ?: 0
}
