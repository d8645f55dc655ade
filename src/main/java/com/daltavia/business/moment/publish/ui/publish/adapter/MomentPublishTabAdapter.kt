/*
 * Draws a row of tabs, and at most one of them is marked selected. A tap on a tab that is not
 * already selected clears every tab's flag, sets the flag on the tapped one, redraws the list and
 * reports the tap to the optional listener. The selection lives on the `PublishTabBean` objects
 * themselves, so whoever owns `tabs` sees it change.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.R
import com.daltavia.business.moment.publish.ui.publish.bean.PublishTabBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MomentPublishTabAdapter(val context: Context, var tabs: List<PublishTabBean>?) : RecyclerView.Adapter<MomentPublishTabAdapter.TabItemViewHolder>() {

    private var listener: ((index: Int, tab: PublishTabBean?) -> Unit)? = null

    fun setListener(listener: ((index: Int, tab: PublishTabBean?) -> Unit)?) {
        this.listener = listener
    }

    /**
     * A null tab list, or a position outside it, binds a null tab: the label is empty and the tab
     * is drawn as unselected.
     */
    override fun onBindViewHolder(holder: TabItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val tab: PublishTabBean? = tabs?.getOrNull(position)
        holder.tvName.text = tab?.name
        if (tab?.selected == true) {
            holder.indicator.visibility = View.VISIBLE
            holder.tvName.setTextColor(Color.WHITE)
        } else {
            // Unselected tabs use INVISIBLE rather than GONE, so the indicator still takes up
            // space and the text does not shift when the selection changes.
            holder.indicator.visibility = View.INVISIBLE
            holder.tvName.setTextColor(Color.parseColor("#999999"))
        }
        // The listener gets the position from bind time, which is safe here because the adapter
        // never moves items, only rebinds them all.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A tap on the tab that is already selected is ignored, so the listener only fires
                // when the selection changes.
                if (tab?.selected == true) {
                    return
                }
                tabs?.forEach {
                    it.selected = false
                }
                tab?.selected = true
                notifyDataSetChanged()
                listener?.invoke(position, tab)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tab_item, parent, false)
        return TabItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null `tabs` counts as an empty list.
        return tabs?.size ?: 0
    }

    class TabItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val itemRoot: View = view
        val tvName: TextView = view.findViewById(R.id.tvName)
        val indicator: TextView = view.findViewById(R.id.indicator)
    }
}
