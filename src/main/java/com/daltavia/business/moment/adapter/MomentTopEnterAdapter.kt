/*
 * Shows a list of icon items in a RecyclerView. Each row inflates one layout and loads the bound
 * bean's icon into an ImageView. Debounced clicks pass that bean to an optional callback. The
 * context must be set before the first row is created, and items may stay null, which gives zero
 * rows.
 */
package com.daltavia.business.moment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import imageload.ImageLoader

import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MomentTopEnterAdapter() : RecyclerView.Adapter<MomentTopEnterAdapter.ItemTopEnterHolder>() {

    /**
     * Must be set before onCreateViewHolder runs, since inflation uses this rather than the
     * parent's context.
     */
    var context: Context? = null
    var items: List<MomentTopEnterBean>? = null
    var onItemClickListener: ((MomentTopEnterBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTopEnterHolder {
        return ItemTopEnterHolder(LayoutInflater.from(context).inflate(R.layout.item_moment_top_icon,parent,false))
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ItemTopEnterHolder, position: Int) {
        val bean = items?.get(position)
        ImageLoader.loadImage(holder.icon,bean?.icon)

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The listener captures the bean bound at this position; a null bean or a null
                // callback does nothing.
                bean?.also { onItemClickListener?.invoke(it) }
            }
        })
    }

    class ItemTopEnterHolder(rootView: View) : RecyclerView.ViewHolder(rootView){
        val icon = itemView.findViewById<ImageView>(R.id.momentTopItemIcon)
    }
}
