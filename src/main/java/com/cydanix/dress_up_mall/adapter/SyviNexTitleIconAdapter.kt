package com.cydanix.dress_up_mall.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import imageload.ImageLoader

/** Grid cells of honour-title icons, each [itemWidth] wide and [itemHeight] high (wrap content when not given). */
class SyviNexTitleIconAdapter @JvmOverloads constructor(
    private val itemWidth: Int,
    private val itemHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<SyviNexContentBean>()

    /** Replaces the titles when [refresh], else adds them after the shown ones. */
    fun setData(list: List<SyviNexContentBean>?, refresh: Boolean) {
        if (refresh) items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ImageLoader.load(holder.itemView as ImageView, items[position].icon_url ?: "")
    }

    override fun getItemCount(): Int = items.size
}
