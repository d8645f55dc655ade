/*
 * Shows MomentTopEnterBean entries as icon-and-nickname rows, tags only the first row, and passes
 * a tapped row's entry to one stored callback. setData swaps in a new list and redraws every row.
 * Both listener setters write that same callback.
 */
package com.cydanix.moment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.business.moment.databinding.ItemMorePlayListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MomentMorePlaylistAdapter : RecyclerView.Adapter<MomentMorePlaylistAdapter.ItemGameEnterHolder>() {

    private var items: List<MomentTopEnterBean> = emptyList()

    private var onItemClick: ((MomentTopEnterBean) -> Unit)? = null

    fun setOnItemClickListener(listener: ((MomentTopEnterBean) -> Unit)?) {
        onItemClick = listener
    }

    fun setListener(listener: ((MomentTopEnterBean) -> Unit)?) = setOnItemClickListener(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemGameEnterHolder {
        val holder = ItemGameEnterHolder(
            binding = ItemMorePlayListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        return holder
    }

    override fun onBindViewHolder(holder: ItemGameEnterHolder, position: Int) {
        val data = items[position]
        holder.binding.run {
            ImageLoader.load(ivIcon, data?.icon)
            tvNickname.text = data?.nickname

            // Other positions must hide the tag explicitly, or a recycled holder last bound at
            // position 0 would keep showing it.
            if (position==0) {
                firstItemTag.visibility = View.VISIBLE
            } else {
                firstItemTag.visibility = View.GONE
            }
        }
        // Rebuilt on each bind so it captures this row's entry. The callback is read at tap time,
        // so one set after binding still fires, and a null callback does nothing.
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                data?:return
                onItemClick?.invoke(data)
            }
        })
    }

    override fun getItemCount(): Int = items.size

    fun setData(newData: List<MomentTopEnterBean>) {
        items = newData
        notifyDataSetChanged()
    }

    class ItemGameEnterHolder(val binding:ItemMorePlayListBinding) : RecyclerView.ViewHolder(binding.root)
}
