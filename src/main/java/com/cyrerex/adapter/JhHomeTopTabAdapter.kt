/*
 * Binds the home top tabs, each shown either as a single icon or as a text title with an
 * indicator. The tabs come from a caller-owned list whose selected flags are changed in place.
 * Selecting by click or selectTab clears all flags, sets one and rebinds every row, and only a
 * click notifies the listener.
 */
package com.cyrerex.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ResourceIds

/**
 * 首页顶部 Tab 适配器
 * 支持图标Tab和文字Tab两种类型
 */
class JhHomeTopTabAdapter(
    private val tabs: List<TabItem>
) : RecyclerView.Adapter<JhHomeTopTabAdapter.ViewHolder>() {

    /**
     * Tab数据模型
     */
    data class TabItem(
        @DrawableRes val iconDefault: Int = 0,
        @DrawableRes val iconSelected: Int = 0,
        val title: String? = null,
        var selected: Boolean = false
    ) {
        /**
         * Both ids must be nonzero, so a tab with only one icon id falls back to the text style.
         */
        val hasIcons: Boolean get() = iconDefault != 0 && iconSelected != 0
    }

    private var listener: ((Int, TabItem) -> Unit)? = null

    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val icon = root.findViewById<ImageView>(ResourceIds.icon)
        val container = root.findViewById<LinearLayout>(ResourceIds.container)
        val title = root.findViewById<TextView>(ResourceIds.title)
        val indicator = root.findViewById<View>(ResourceIds.indicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(LayoutIds.item_home_top_tab, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = tabs[position]
        if (item.hasIcons) {
            // 图标 Tab
            holder.icon.isVisible = true
            // Icon tabs hide the container and skip all text styling.
            holder.container.isVisible = false
            holder.icon.setImageResource(if (item.selected) item.iconSelected else item.iconDefault)
        } else {
            // 文字 Tab
            holder.icon.isVisible = false
            holder.container.isVisible = true
            // A null title shows as empty text, so a recycled row does not keep its old title.
            holder.title.text = item.title ?: ""

            if (item.selected) {
                holder.title.textSize = 17f
                holder.title.typeface = Typeface.DEFAULT_BOLD
                holder.title.setTextColor(0xFF4A4A4A.toInt())
                holder.indicator.isVisible = true
            } else {
                holder.title.textSize = 16f
                holder.title.typeface = Typeface.DEFAULT
                holder.title.setTextColor(0xFFB8B8B8.toInt())
                // Invisible rather than gone keeps the indicator's space, so the title does not
                // shift between states.
                holder.indicator.isInvisible = true
            }
        }

        holder.itemView.setOnClickListener {
            // Taps on the current tab are ignored. The position captured at bind time stays valid
            // because every change rebinds all rows.
            if (item.selected) return@setOnClickListener
            tabs.forEach { it.selected = false }
            item.selected = true
            notifyDataSetChanged()
            listener?.invoke(position, item)
        }
    }

    override fun getItemCount(): Int = tabs.size

    fun setListener(listener: (Int, TabItem) -> Unit) { this.listener = listener }

    /**
     * 程序化选中指定 Tab
     */
    fun selectTab(index: Int) {
        // Does nothing for an out-of-range index or an already selected tab, and never calls the
        // listener.
        val item = tabs.getOrNull(index) ?: return
        if (item.selected) return
        tabs.forEach { it.selected = false }
        item.selected = true
        notifyDataSetChanged()
    }
}
