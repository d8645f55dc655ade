/*
 * Shows room tabs from a caller-owned list whose tab_selected flags this adapter changes in place.
 * A click or selectTab clears every flag, sets one and rebinds all rows. Only a click calls the
 * listener, passing the tapped position and item.
 */
package com.cyrerex.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ResourceIds
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem

class JhHomeTabAdapter(
    private val list: List<RoomTabItem>
) : RecyclerView.Adapter<JhHomeTabAdapter.ViewHolder>() {

    private var listener: ((Int, RoomTabItem) -> Unit)? = null

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val title = root.findViewById<TextView>(ResourceIds.title)
        val indicator = root.findViewById<View>(ResourceIds.indicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_tab_top_party_login, parent, false)
        // This is 36 dp in pixels, truncated, so at density 3 it is 108.
        val indicatorHeight = (36 * parent.resources.displayMetrics.density).toInt()
        v.minimumHeight = indicatorHeight
        (v as? LinearLayout)?.gravity = Gravity.CENTER
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Both branches set every style because holders are recycled. The unselected indicator is
        // made invisible rather than gone, so it keeps its space.
        if (item.tab_selected) {
            holder.title.text = item.name
            holder.title.textSize = 18f
            holder.title.typeface = Typeface.DEFAULT_BOLD
            holder.title.setTextColor(0xFFD478B7.toInt())
            holder.indicator.isVisible = true
        } else {
            holder.title.text = item.name
            holder.title.textSize = 16f
            holder.title.typeface = Typeface.DEFAULT
            holder.title.setTextColor(0xFF666666.toInt())
            holder.indicator.isInvisible = true
        }

        holder.itemView.setOnClickListener {
            // Tapping the already selected tab does nothing and fires no callback.
            if (item.tab_selected) return@setOnClickListener
            list.forEach { it.tab_selected = false }
            item.tab_selected = true
            notifyDataSetChanged()
            listener?.invoke(position, item)
        }
    }

    override fun getItemCount(): Int = list.size

    fun setListener(listener: (Int, RoomTabItem) -> Unit) { this.listener = listener }

    fun selectTab(index: Int) {
        // An out-of-range index or an already selected tab is ignored, and the listener is not
        // called.
        val item = list.getOrNull(index) ?: return
        if (item.tab_selected) return
        list.forEach { it.tab_selected = false }
        item.tab_selected = true
        notifyDataSetChanged()
    }
}
