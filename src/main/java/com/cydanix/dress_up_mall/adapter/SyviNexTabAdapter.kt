/*
 * Draws each tab as a TextView made in code, styled from its item's tab_selected flag, and
 * forwards taps to one callback. The adapter keeps the list it was given, so a changed flag shows
 * only after the caller notifies the adapter.
 */
package com.cydanix.dress_up_mall.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import com.cydanix.dress_up_mall.bean.SyviNexTabItem

/** The tab row of "my dress-up": one text a tab, the selected one bold and coloured; a tap reports its position. */
class SyviNexTabAdapter(private val context: Context, private val items: List<SyviNexTabItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ((position: Int, item: SyviNexTabItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int, item: SyviNexTabItem) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply {
            // Width follows the text and height fills the row, with 12 dp of padding on each side.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            setPadding(DimenUtils.dp(12), 0, DimenUtils.dp(12), 0)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).apply {
            text = item.name
            setTextColor(if (item.tab_selected) Color.parseColor("#923FFF") else Color.parseColor("#666666"))
            typeface = if (item.tab_selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The position is read at tap time rather than bind time, so it follows later moves;
            // it is NO_POSITION (-1) if the row is no longer in the adapter.
            setOnClickListener { listener?.invoke(holder.bindingAdapterPosition, item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
