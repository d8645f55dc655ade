/*
 * Keeps its own list of pendant items and binds each one to an icon, a name, a wear or take-off
 * button and a selected or normal background. Taps go to one callback with an action code, the
 * bound position and the item. setData fills or extends the list, and refreshItem marks one item
 * as both selected and in use. Both then redraw every row, so bound positions and button labels
 * match the list again.
 */
package com.cydanix.dress_up_mall.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.DrawableIds
import app.ids.LayoutIds
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import imageload.ImageLoader
import resource.ConstraintIds

/** The pendants (tail lights) the member owns: wear (1) or take off (2) by the button, preview (3) by a tap on the item. */
class SyviNexPendantAdapter : RecyclerView.Adapter<SyviNexPendantAdapter.ItemHolder>() {

    private val items = ArrayList<SyviNexContentBean>()
    private var listener: ((type: Int, position: Int, item: SyviNexContentBean) -> Unit)? = null

    fun setActionListener(listener: (type: Int, position: Int, item: SyviNexContentBean) -> Unit) {
        this.listener = listener
    }

    /** Replaces the items when [refresh], else adds them after the shown ones. */
    fun setData(list: List<SyviNexContentBean>?, refresh: Boolean) {
        // With refresh true and a null list the adapter ends up empty; with refresh false and a
        // null list nothing changes, but the rows still redraw.
        if (refresh) items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /** The item at [position] becomes the one selected and in use. */
    fun refreshItem(position: Int) {
        // Both flags follow one index: refreshItem(2) on four items sets index 2 to true and
        // indices 0, 1 and 3 to false. A position outside the list clears the flags on all items.
        items.forEachIndexed { index, bean ->
            bean.selected = index == position
            bean.is_using = index == position
        }
        notifyDataSetChanged()
    }

    class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val container: FrameLayout = v.findViewById(ConstraintIds.fl_container)
        val icon: ImageView = v.findViewById(ConstraintIds.iv_icon)
        val nameText: TextView = v.findViewById(ConstraintIds.tv_name)
        val actionButton: TextView = v.findViewById(ConstraintIds.tv_action)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_dress_up_cool_name, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        ImageLoader.load(holder.icon, item.icon_url)
        holder.nameText.text = item.name ?: ""
        holder.actionButton.text = if (item.is_using) "摘下" else "佩戴"
        holder.container.setBackgroundResource(if (item.selected) DrawableIds.bg_cool_name_selected else DrawableIds.bg_cool_name_normal)
        // The code is read from is_using at tap time: 2 when the item is in use, else 1.
        holder.actionButton.setOnClickListener { listener?.invoke(if (item.is_using) 2 else 1, position, item) }
        holder.container.setOnClickListener { listener?.invoke(3, position, item) }
    }

    override fun getItemCount(): Int = items.size
}
