/*
 * Shows RelationBean entries as single-choice text items. addData replaces the backing list, and
 * onBindViewHolder paints each row from its bean's selected flag. A tap rewrites every flag so
 * that only the tapped row is selected, redraws all rows, then passes the tapped bean to the
 * listener. The selection state lives in the beans themselves, so the caller's list holds the same
 * flagged objects.
 */
package com.cydanix.keepsake.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.keepsake.RelationBean
import com.cydanix.keepsake.KeepsakeDrawable
import com.cydanix.keepsake.KeepsakeLayout
import com.cydanix.keepsake.ResourceIdTable
import com.daltavia.core.common.listeners.NoDoubleClickListener

class RelationSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked after the selection flags are updated; while it is null, a tap only changes the
     * selection.
     */
    private var onItemClickListener: ((RelationBean) -> Unit)? = null

    var items = ArrayList<RelationBean>()
        private set

    fun getItem(position: Int): RelationBean {
        return items[position]
    }

    fun setOnItemClickListener(listener: (RelationBean) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Replaces rather than appends; a null list leaves the adapter empty.
     */
    fun addData(list: List<RelationBean>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates RelationSelectViewHolder.
        val holder = viewHolder as RelationSelectViewHolder
        if (data.selected) {
            holder.nameView.setBackgroundResource(KeepsakeDrawable.selectedItemBackground)
        } else {
            holder.nameView.setBackgroundResource(KeepsakeDrawable.unselectedItemBackground)
        }
        holder.nameView.text = data.relationName
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Uses the position captured at bind time; tapping row 2 of four sets the flags to
                // false, false, true, false.
                items.forEachIndexed { index, item ->
                    item.selected = (index == position)
                }
                // A full refresh is needed because the previously selected row, wherever it sits,
                // must repaint its background.
                notifyDataSetChanged()
                if (onItemClickListener != null) {
                    onItemClickListener?.invoke(data)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(KeepsakeLayout.layoutRelationSelect, parent, false)
        return RelationSelectViewHolder(view)
    }

    class RelationSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(ResourceIdTable.relationNameText)
            private set
    }
}
