/*
 * Lists selectable statuses as two kinds of rows. Items whose level equals TYPE_TOP become plain
 * title rows, and every other item becomes an icon row with a selected or unselected look taken
 * from isCheck. The adapter reads the list it was given directly and never changes selection
 * itself. A tap on an icon row hands its StatusBean to the StatusListener, which decides what
 * changes.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.business.moment.publish.ui.publish.bean.StatusBean

import imageload.ImageLoader

import momentpublish.R

class PublicStatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private var context: Context?

    private var statuses: ArrayList<StatusBean>? = null

    private var listener: StatusListener? = null

    constructor(context: Context?, statuses: ArrayList<StatusBean>?, listener: StatusListener?) : super() {
        this.context = context
        this.statuses = statuses
        this.listener = listener
    }

    /**
     * A null list or item gives a null level, which never equals TYPE_TOP, so it becomes a bottom
     * row. With the default values, level 1 gives a top row and level 2 or any other value gives a
     * bottom row.
     */
    override fun getItemViewType(position: Int): Int {
        val level = statuses?.get(position)?.level
        val isTop = level == TYPE_TOP
        return if (isTop) {
            TYPE_TOP
        } else {
            TYPE_BOTTOM
        }
    }

    override fun getItemCount(): Int {
        return statuses?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopItemViewHolder) {
            bindTopItem(holder, position)
        } else if (holder is BottomItemViewHolder) {
            bindBottomItem(holder, position)
        }
    }

    private fun bindBottomItem(holder: BottomItemViewHolder, position: Int) {
        // Each field is read through the list at the bound position, so a null item gives null
        // icon and name values.
        ImageLoader.loadUrl(holder.iconView, statuses?.get(position)?.icon)
        holder.titleText?.text = statuses?.get(position)?.name
        // Only an isCheck of exactly true selects; false or null shows the unselected look.
        // #CCffffff is white with alpha 0xCC, about 80% opaque.
        if (statuses?.get(position)?.isCheck == true) {
            holder.selectedMark?.setBackgroundResource(R.drawable.moment_shape_status_selected)
            holder.titleText?.setTextColor(Color.WHITE)
        } else {
            holder.selectedMark?.setBackgroundResource(R.drawable.moment_shape_status_unselected)
            holder.titleText?.setTextColor(Color.parseColor("#CCffffff"))
        }
        // The position is captured at bind time, and the listener receives whatever item the list
        // holds at that index when tapped.
        holder.itemView.setOnClickListener {
            listener?.onStatusSelected(statuses?.get(position))
        }
    }

    /**
     * Top rows show only the name and get no click handler.
     */
    private fun bindTopItem(holder: TopItemViewHolder, position: Int) {
        holder.titleText?.text = statuses?.get(position)?.name
    }

    /**
     * Rows are inflated against parent without being attached to it. Any unknown type falls back
     * to the bottom layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOP -> {
                val view = LayoutInflater.from(context).inflate(R.layout.moment_layout_item_status_top, parent, false)
                TopItemViewHolder(view)
            }
            TYPE_BOTTOM -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.moment_layout_item_status_bottom, parent, false)
                BottomItemViewHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.moment_layout_item_status_bottom, parent, false)
                BottomItemViewHolder(view)
            }
        }
    }

    inner class TopItemViewHolder : RecyclerView.ViewHolder {
        val rootView: View
        var titleText: TextView?

        constructor(view: View) : super(view) {
            this.rootView = view
            this.titleText = view.findViewById(R.id.tv_top_title)
        }
    }

    /**
     * Each field may be null when its id is absent from the inflated layout, which is why binding
     * uses safe calls.
     */
    inner class BottomItemViewHolder : RecyclerView.ViewHolder {
        val rootView: View
        var titleText: TextView?
        var iconView: ImageView?
        var selectedMark: View?

        constructor(view: View) : super(view) {
            this.rootView = view
            this.titleText = view.findViewById(R.id.tv_title)
            this.iconView = view.findViewById(R.id.iv_icon)
            this.selectedMark = view.findViewById(R.id.v_selected)
        }
    }

    interface StatusListener {

        /**
         * The argument is null when the list or the item at the tapped position is null.
         */
        fun onStatusSelected(statusBean: StatusBean?)
    }

    /**
     * Both type values are mutable vars, read at call time by getItemViewType and
     * onCreateViewHolder. They must stay distinct for the two row kinds to differ.
     */
    companion object {

        /**
         * 顶层 view 的 type
         */
        var TYPE_TOP = 1

        /**
         * 底层 view 的 type
         */
        var TYPE_BOTTOM = 2
    }
}
