/*
 * Shows a list of UikitTabItem entries as tabs that can switch between selecting on tap and only
 * reporting the tap. Selection is kept in each item's tab_selected flag: a tap in selectable mode,
 * or selectTab, clears every flag, sets one and rebinds the list. Two separate listeners receive
 * taps. selectionListener is called after a tap selects a tab, and clickListener is called when
 * selectable is false. Text colours and the selected icon come from constructor arguments, with
 * fixed fallback colours when the list is too short.
 */
package com.daltavia.core.uikit.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.bean.UikitTabItem
import app.core.DimenUtils
import app.util.isNullString

class UikitListTabAdapter(
    val context: Context,
    val tabs: List<UikitTabItem>?,
    val tabSelectedResId: Int = R.drawable.uikit_icon_tab_selected,
    val textColorList: List<Int> = listOf(Color.parseColor("#333333"), Color.parseColor("#D2D5D5"))
) : RecyclerView.Adapter<UikitListTabAdapter.FamilyListTabHolder>() {

    /**
     * Called only when a tap in selectable mode changes the selection.
     */
    private var selectionListener: ((position: Int, tab: UikitTabItem?) -> Unit)? = null
    /**
     * Called only when selectable is false and the tapped tab is not already selected.
     */
    private var clickListener: ((position: Int, tab: UikitTabItem?) -> Unit)? = null
    /**
     * The badge's start margin, converted once from 50 dp at construction and not changed
     * afterwards.
     */
    private var dotMarginStart = DimenUtils.dpToPx(50)
    private var selectable: Boolean = true

    companion object {
        // When not selectable, only the click listener is notified; otherwise the clicked tab gets selected.
        @JvmStatic
        @SensorsDataInstrumented
        fun onItemClick(item: UikitTabItem?, adapter: UikitListTabAdapter, position: Int, v: View?) {
            // The selected-tab check comes first, so a tap on the selected tab reaches neither
            // listener in either mode.
            item?.let {
                if (it.tab_selected == true) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
            }
            // In non-selectable mode no flag changes and nothing is rebound, so the list looks the
            // same after the tap.
            if (!adapter.selectable) {
                adapter.clickListener?.invoke(position, item)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            adapter.tabs?.forEach {
                it.tab_selected = false
            }
            item?.tab_selected = true
            adapter.notifyDataSetChanged()
            adapter.selectionListener?.invoke(position, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onBindViewHolder(holder: FamilyListTabHolder, position: Int) {
        val item = tabs?.get(position)
        holder.titleView.text = item?.name
        if (item?.tab_selected == true) {
            holder.titleView.typeface = Typeface.DEFAULT_BOLD
            // getOrNull with a fallback keeps a short or empty textColorList from throwing.
            holder.titleView.setTextColor(textColorList.getOrNull(0) ?: Color.parseColor("#333333"))
            holder.iconView.visibility = View.VISIBLE
            holder.iconView.setImageResource(tabSelectedResId)
        } else {
            holder.titleView.typeface = Typeface.DEFAULT
            holder.titleView.setTextColor(textColorList.getOrNull(1) ?: Color.parseColor("#D2D5D5"))
            holder.iconView.visibility = View.GONE
        }
        if (isNullString(item?.dot_text)) {
            holder.dotView.visibility = View.GONE
        } else {
            holder.dotView.visibility = View.VISIBLE
            // The safe cast gives null when the badge's parent does not use FrameLayout params,
            // and then the margin step is skipped.
            val params = holder.dotView.layoutParams as? FrameLayout.LayoutParams
            params?.marginStart = dotMarginStart
            holder.dotView.text = item?.dot_text
        }
        // Each bind captures its own position and item; a rebind after every selection keeps them
        // current.
        holder.itemView.setOnClickListener { onItemClick(item, this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyListTabHolder {
        return FamilyListTabHolder(LayoutInflater.from(context).inflate(R.layout.uikit_item_list_tab, parent, false))
    }

    /**
     * Ignores the selectable flag and calls no listener. An out-of-range position clears every
     * flag without selecting anything.
     */
    fun selectTab(position: Int) {
        val item: UikitTabItem? = tabs?.getOrNull(position)
        if (item?.tab_selected == true) return
        tabs?.forEach {
            it.tab_selected = false
        }
        item?.tab_selected = true
        notifyDataSetChanged()
    }

    /**
     * Affects taps only; selectTab still selects while this is false.
     */
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setOnItemClickListener(onItemClickListener: ((Int, UikitTabItem?) -> Unit)?) {
        clickListener = onItemClickListener
    }

    fun setSelectionListener(onSelectionListener: ((Int, UikitTabItem?) -> Unit)?) {
        selectionListener = onSelectionListener
    }

    /**
     * A null list gives 0 rows, so binding never runs against null tabs.
     */
    override fun getItemCount(): Int = tabs?.size ?: 0

    class FamilyListTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var titleView: TextView = rootView.findViewById(R.id.titleView)
        var dotView: TextView = rootView.findViewById(R.id.dotView)
        var iconView: ImageView = rootView.findViewById(R.id.iconView)
    }
}
