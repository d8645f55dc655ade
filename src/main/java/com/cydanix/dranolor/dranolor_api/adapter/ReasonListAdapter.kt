/*
 * Lists report reasons as a single-choice list, marking the chosen row with a selected icon and a
 * bold title. Selection lives in each ReasonBean's selected flag, not in the adapter. setData
 * keeps references to the caller's bean objects, so a tap changes their flags directly. A tap
 * clears every flag, sets the tapped one, redraws all rows and then hands the bean to the
 * listener; getSelectedReason and clearSelection read and reset the same flags.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.ReasonBean
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ReasonListAdapter : RecyclerView.Adapter<ReasonListAdapter.ReasonViewHolder>() {
    private var reasons = ArrayList<ReasonBean>()
    private var onReasonSelected: ((ReasonBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.reasonItem, parent, false)
        return ReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason = reasons[position] ?: return
        if (reason.selected) {
            holder.icon.setImageResource(DrawableIds.reasonIconSelected)
            holder.title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.icon.setImageResource(DrawableIds.reasonIconUnselected)
            holder.title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.title.text = reason.reason
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Clearing every flag first keeps at most one reason selected, even if the data
                // arrived with several flagged.
                reasons.forEach { it.selected = false }
                reason.selected = true
                notifyDataSetChanged()
                onReasonSelected?.invoke(reason)
            }
        })
    }

    fun setOnReasonSelectedListener(listener: ((ReasonBean) -> Unit)?) {
        onReasonSelected = listener
    }

    override fun getItemCount(): Int = reasons.size

    /**
     * Copies the items into the adapter's own list, so later changes to the given list are not
     * seen; null leaves the adapter empty.
     */
    fun setData(list: List<ReasonBean>?) {
        reasons.clear()
        list?.let { reasons.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns the first flagged reason's text, or an empty string when nothing is selected or that
     * text is null.
     */
    fun getSelectedReason(): String = reasons.firstOrNull { it.selected }?.reason.orEmpty()

    fun clearSelection() {
        reasons.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(DranolorApiConstants.reasonIcon)
        val title: TextView = itemView.findViewById(DranolorApiConstants.reasonTitle)
    }
}
