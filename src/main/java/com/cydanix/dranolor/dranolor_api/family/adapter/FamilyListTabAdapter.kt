/*
 * Selection lives in the tab_selected flag of each FamilyTabItem in the caller's list, not in the
 * adapter, so setSelectedIndex changes the caller's items. A tap selects through that same method
 * and then calls the listener with the position and the item.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTabItem

/** The family page's tab row: the selected tab bold; a tap selects it and tells the listener. */
class FamilyListTabAdapter(private val context: Context, private val tabs: List<FamilyTabItem>) :
    RecyclerView.Adapter<FamilyListTabAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var onTabClick: ((Int, FamilyTabItem) -> Unit)? = null

    fun setOnTabClickListener(listener: (position: Int, item: FamilyTabItem) -> Unit) {
        onTabClick = listener
    }

    fun setSelectedIndex(index: Int) {
        // Exactly one tab is marked when the index is in range. An out-of-range index such as -1
        // clears all of them.
        tabs.forEachIndexed { i, tab -> tab.tab_selected = i == index }
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 12 dp converted to pixels, with half of that used vertically. At density 3 this gives 36
        // px and 18 px.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        return Holder(TextView(context).apply { setPadding(pad, pad / 2, pad, pad / 2) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tab = tabs[position]
        holder.text.text = tab.name
        holder.text.textSize = if (tab.tab_selected) 17f else 15f
        holder.text.setTypeface(null, if (tab.tab_selected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener {
            // The position is read at tap time, not captured at bind, so it stays correct after
            // items move. NO_POSITION during a pending layout change drops the tap.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            setSelectedIndex(pos)
            onTabClick?.invoke(pos, tabs[pos])
        }
    }
}
