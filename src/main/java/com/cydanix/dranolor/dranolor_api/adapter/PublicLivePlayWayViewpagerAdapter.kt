/*
 * Feeds a pager whose pages are each a full-size RecyclerView with a 4-column grid, built in code.
 * Binding a page attaches a new ItemAdapter over that page's list of PlayWaysBean, and each item
 * shows an icon above a centred name. A tap on an item goes to the single listener set through
 * setOnPlayWayClick. That listener is read when the tap happens, so one set after binding still
 * gets the tap.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kit.dp
import com.cydanix.dranolor.dranolor_api.bean.PlayWaysBean
import imageload.ImageLoader

/** The room's play-ways panel: one page a grid of 4 columns; a server game (icon -1) shows its game_icon. */
class PublicLivePlayWayViewpagerAdapter(
    private val context: Context,
    private val pages: List<MutableList<PlayWaysBean>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until set, and taps do nothing while it is null.
     */
    private var onPlayWayClick: ((PlayWaysBean) -> Unit)? = null

    fun setOnPlayWayClick(listener: (PlayWaysBean) -> Unit) {
        onPlayWayClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val page = RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = GridLayoutManager(context, 4)
        }
        return object : RecyclerView.ViewHolder(page) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as RecyclerView).adapter = ItemAdapter(pages[position])
    }

    override fun getItemCount() = pages.size

    /**
     * Inner, so it can use the outer context and click listener.
     */
    private inner class ItemAdapter(private val items: List<PlayWaysBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(0, 8.dp, 0, 8.dp)
                // onBindViewHolder finds these views by child index, with 0 the icon and 1 the
                // name, so this order must stay.
                addView(ImageView(context), LinearLayout.LayoutParams(48.dp, 48.dp))
                addView(TextView(context).apply { gravity = Gravity.CENTER })
            }
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = items[position]
            val item = holder.itemView as LinearLayout
            val icon = item.getChildAt(0) as ImageView
            // iconRes -1 marks an item without a local drawable, and its game_icon is loaded
            // through ImageLoader instead.
            if (bean.iconRes != -1) icon.setImageResource(bean.iconRes) else ImageLoader.load(icon, bean.game_icon)
            (item.getChildAt(1) as TextView).text = bean.playName
            item.setOnClickListener { onPlayWayClick?.invoke(bean) }
        }

        override fun getItemCount() = items.size
    }
}
