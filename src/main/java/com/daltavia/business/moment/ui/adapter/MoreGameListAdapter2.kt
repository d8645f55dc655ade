/*
 * Second RecyclerView adapter for MomentTopEnterBean rows, inflating moment_item_top_more_game2
 * and reading the icon view from iv_icon. A row shows the item's icon at an 8 dp corner radius and
 * its nickname, and a tap hands that row's item to the registered listener. setData swaps in a
 * copy of the given list and redraws all rows, and without a listener taps go nowhere.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.R
import app.core.DimenUtils
import imageload.ImageLoader
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MoreGameListAdapter2 : RecyclerView.Adapter<MoreGameListAdapter2.MoreGameViewHolder>() {
    /**
     * Holds only what the latest setData call passed in.
     */
    private val items = mutableListOf<MomentTopEnterBean>()
    private var listener: OnMoreGameClickListener? = null

    interface OnMoreGameClickListener {
        fun onItemClick(item: MomentTopEnterBean)
    }

    /**
     * Only one listener is kept; each call overwrites the last.
     */
    fun setOnMoreGameClickListener(listener: OnMoreGameClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreGameViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.moment_item_top_more_game2, parent, false)
        return MoreGameViewHolder(view)
    }

    override fun onBindViewHolder(holder: MoreGameViewHolder, position: Int) {
        // The position comes from RecyclerView and is always below getItemCount, so the index is
        // in range.
        val item = items[position]
        ImageLoader.load(holder.icon, item.icon, radius = DimenUtils.dpToPx(8))
        holder.nickname?.text = item.nickname
        // A new handler is set each bind so it carries the item now at this position, not one from
        // an earlier bind.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                listener?.onItemClick(item)
            }
        })
    }

    override fun getItemCount(): Int = items.size

    fun setData(data: List<MomentTopEnterBean>) {
        items.clear()
        items.addAll(data)
        // Refreshes all rows, since no diff against the previous list is computed.
        notifyDataSetChanged()
    }

    class MoreGameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null if the inflated layout has no view with this id.
         */
        val icon: ImageView? = view.findViewById(R.id.iv_icon)
        val nickname: TextView? = view.findViewById(R.id.tv_nickname)
    }
}
