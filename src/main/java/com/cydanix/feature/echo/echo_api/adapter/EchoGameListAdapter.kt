/*
 * Binds a possibly null list of TopEnterBean entries into icon cells, reusing TopEnterAdapter's
 * holder and item layout. Each bound cell loads its icon and forwards clicks to the callback set
 * through setOnItemClickListener.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader

/** The grid of the more-games page: each game's icon, in the top entries' item layout. */
class EchoGameListAdapter(private val context: Context, private val items: List<TopEnterBean>?) :
    RecyclerView.Adapter<TopEnterAdapter.ItemTopEnterHolder>() {
    private var onItemClick: ((TopEnterBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (TopEnterBean) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TopEnterAdapter.ItemTopEnterHolder(LayoutInflater.from(context).inflate(LayoutIds.itemTopEnter, parent, false))

    override fun onBindViewHolder(holder: TopEnterAdapter.ItemTopEnterHolder, position: Int) {
        // getOrNull gives null for a null list or an out-of-range position, and the cell then
        // keeps its previous content.
        val data = items?.getOrNull(position) ?: return
        ImageLoader.loadImage(holder.iconView, data.icon)
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The callback is read at click time, so a listener set after binding still gets
                // clicks; with none set, clicks do nothing.
                onItemClick?.invoke(data)
            }
        })
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
