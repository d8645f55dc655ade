/*
 * Shows entry icons from TopEnterBean items and forwards taps to itemClickListener. context, beans
 * and itemClickListener are public mutable fields set from outside. context is needed before rows
 * are created, since inflation uses it. beans is read at bind time, and a null list shows no rows.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.ids.LayoutIds
import app.ids.ResourceIds
import imageload.ImageLoader

class TopEnterAdapter : RecyclerView.Adapter<TopEnterAdapter.ItemTopEnterHolder>() {
    var context: Context? = null
    /**
     * Assigning a new list does not notify the adapter by itself, so the caller must trigger a
     * refresh.
     */
    var beans: List<TopEnterBean>? = null
    var itemClickListener: ((tabItem: TopEnterBean?) -> Unit)? = null

    class ItemTopEnterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val iconView: ImageView = rootView.findViewById(ResourceIds.topEnterIcon)
    }

    override fun onBindViewHolder(holder: ItemTopEnterHolder, i: Int) {
        val data = beans?.get(i)
        ImageLoader.loadImage(holder.iconView, data?.icon)
        // The tap is handled through NoDoubleClickListener's onNoDoubleClick. When the row has no
        // item or no listener is set, nothing is reported.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                data?.let { itemClickListener?.invoke(it) }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemTopEnterHolder {
        val layoutView = LayoutInflater.from(context).inflate(LayoutIds.itemTopEnter, parent, false)
        return ItemTopEnterHolder(layoutView)
    }

    override fun getItemCount(): Int = beans?.size ?: 0
}
