/*
 * Shows second-level tabs, and the selected flag is stored on the tab objects themselves. Tapping
 * an unselected tab clears every flag, sets its own flag, redraws all rows and reports the
 * position and tab to the listener. selectTab makes the same change from code but does not call
 * the listener. Because the state lives in the shared tabs list, the selection survives rebinds
 * and is visible to whoever owns that list.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.bean.MomentSecondTab
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids3.ResourceIds

/**
 * 动态二级tab 列表
 */
class MomentSubTabAdapter(
    private val context: Context,
    private val tabs: List<MomentSecondTab>?
) : RecyclerView.Adapter<MomentSubTabAdapter.MomentSubTabHolder>() {

    // tab 切换监听
    private var onTabSelectedListener: ((position: Int, MomentSecondTab?) -> Unit)? = null

    override fun onBindViewHolder(holder: MomentSubTabHolder, position: Int) {
        // A null tabs list gives a count of 0, so this is only reached with a list present.
        val tab = tabs?.get(position)

        holder.title.text = tab?.tab_title
        if (tab?.tab_selected == true) {
            holder.title.typeface = Typeface.DEFAULT_BOLD
            // The selected tab shows bold white text on the selected background; the others use
            // plain, partly transparent black on the unselected background.
            holder.title.setTextColor(Color.parseColor("#FFFFFF"))
            holder.layout.setBackgroundResource(DrawableIds.tabSelectedBg)
        } else {
            holder.title.typeface = Typeface.DEFAULT
            holder.title.setTextColor(Color.parseColor("#99000000"))
            holder.layout.setBackgroundResource(DrawableIds.tabUnselectedBg)
        }

        // The click handler keeps the position from bind time. Every selection change redraws all
        // rows, so that position matches the list each time.
        holder.itemView.setOnClickListener {
            // A tap on the tab that is already selected is only tracked for analytics; the
            // listener is not called again.
            if (tab?.tab_selected == true) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // 更改tab 选中状态
            tabs?.forEach { s -> s.tab_selected = false }
            tab?.tab_selected = true
            // The whole list is redrawn because the previously selected row, wherever it is, must
            // also drop its selected style.
            notifyDataSetChanged()
            onTabSelectedListener?.invoke(position, tab)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentSubTabHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.itemMomentSubTab, parent, false)
        return MomentSubTabHolder(view)
    }

    override fun getItemCount(): Int {
        // A null tabs list shows no rows.
        return tabs?.size ?: 0
    }

    /**
     * 更改tab 选中状态
     */
    fun selectTab(position: Int) {
        // 更改tab 选中状态
        val tab = tabs?.getOrNull(position)
        if (tab?.tab_selected == true) {
            return
        }
        tabs?.forEach { s -> s.tab_selected = false }
        tab?.tab_selected = true
        notifyDataSetChanged()
    }

    /**
     * Passing null removes the listener, and tab taps then only change the selection.
     */
    fun setOnTabSelectedListener(onTabSelectedListener: ((Int, MomentSecondTab?) -> Unit)?) {
        this.onTabSelectedListener = onTabSelectedListener
    }

    class MomentSubTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val layout: LinearLayout = rootView.findViewById(ResourceIds.tabLayout)
        val title: TextView = rootView.findViewById(ResourceIds.tabTitle)
    }

}
