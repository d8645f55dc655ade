/*
 * Shows label categories as tabs, styled by each category's selected flag: white and bold when
 * selected, grey otherwise. A tap does not change the selection; it only passes the position and
 * category to onTabClick. The caller then decides whether to call selectTab, which rewrites the
 * flags and redraws the tabs. The flags live in the category objects passed in, which the caller
 * also holds.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.publish.bean.StickerLabelCategoryBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import momentpublish.R

class MomentStickerLabelTabAdapter(context: Context, categories: List<StickerLabelCategoryBean>?) :
    RecyclerView.Adapter<MomentStickerLabelTabAdapter.LabelTabItemViewHolder>() {

    private var context: Context
    private var categories: List<StickerLabelCategoryBean>?

    // 点击事件回调
    private var onTabClick: ((Int, StickerLabelCategoryBean) -> Unit)? = null

    init {
        this.context = context
        this.categories = categories
    }

    override fun onBindViewHolder(holder: LabelTabItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val label = categories?.getOrNull(position)
        // This reads the same item as label, so a missing category gets null text and the grey
        // style.
        holder.textView.text = categories?.getOrNull(position)?.header_name

        // 选中状态样式
        if (label?.selected == true) {
            holder.textView.setTextColor(Color.WHITE)
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            holder.textView.setTextColor(Color.parseColor("#999999"))
            holder.textView.setTypeface(Typeface.DEFAULT)
        }

        // The listener is set again on each bind and captures this position. Taps on a missing
        // category are ignored.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (label != null) {
                    onTabClick?.invoke(position, label)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelTabItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_label_tab, parent, false)
        return LabelTabItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    // 切换选中状态
    fun selectTab(position: Int) {
        // Every flag is cleared first so that at most one tab stays selected. A position outside
        // the list leaves none selected; for example, selectTab(5) with three categories clears
        // all three.
        categories?.forEach { it.selected = false }
        categories?.getOrNull(position)?.selected = true
        // The whole list is refreshed because both the old and the new selected tab change style.
        notifyDataSetChanged()
    }

    fun setOnTabClickListener(listener: ((Int, StickerLabelCategoryBean) -> Unit)?) {
        this.onTabClick = listener
    }

    public class LabelTabItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        val textView: TextView = view.findViewById(R.id.tv_label_tab)
    }
}
