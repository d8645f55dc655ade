/*
 * Shows fleet tasks as rows, each with a description and a current/maximum score taken from the
 * items list.
 */
package com.cydanix.dranolor.dranolor_api.fleet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import collections.CollectionUtils
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.fleet.bean.FleetTaskItem

/**
 * 舰队 - 任务列表
 */
class PublicLiveFleetTaskListAdapter(
    var items: List<FleetTaskItem>?,
) : RecyclerView.Adapter<PublicLiveFleetTaskListAdapter.FleetTaskItemViewHolder>() {

    class FleetTaskItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descView: TextView = itemView.findViewById(DranolorApiConstants.descViewId)
        val scoreView: TextView = itemView.findViewById(DranolorApiConstants.scoreViewId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FleetTaskItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.fleetTaskItem, parent, false)
        return FleetTaskItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows. Nothing here calls notify, so a caller that replaces items
        // must notify the adapter itself.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: FleetTaskItemViewHolder, position: Int) {
        // item is nullable because items is, so both texts are written through safe calls.
        val item = items?.let { CollectionUtils.getItem<FleetTaskItem>(it, position) }
        holder.descView.setText(item?.desc)
        // Example: cur_score 3 and max_score 10 give 3/10.
        holder.scoreView.setText("${item?.cur_score}/${item?.max_score}")
    }

}
