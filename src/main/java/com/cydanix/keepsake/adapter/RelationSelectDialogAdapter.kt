/*
 * Lays out RelationBean entries as fixed-size, single-choice text items, sized so that four fit
 * across the screen width. The width is computed once from the screen in init and applied to every
 * item on bind. A tap on an unselected item clears all flags, flags that bean, redraws the list
 * and reports the bean to the optional listener. addData replaces the list and triggers a full
 * redraw.
 */
package com.cydanix.keepsake.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.keepsake.RelationBean
import com.cydanix.keepsake.KeepsakeDrawable
import com.cydanix.keepsake.KeepsakeLayout
import com.cydanix.keepsake.ResourceIdTable
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.core.DimenUtils
import display.ScreenUtils

class RelationSelectDialogAdapter(context: Context) :
    RecyclerView.Adapter<RelationSelectDialogAdapter.RelationSelectViewHolder>() {

    private var onItemClickListener: ((RelationBean?) -> Unit)? = null

    private var context: Context? = null
    private var items = ArrayList<RelationBean>()
    /**
     * Pixel sizes; the width is overwritten in init, while the height stays fixed.
     */
    private var itemWidth = DimenUtils.dp(100)
    private var itemHeight = DimenUtils.dp(35)

    /**
     * Integer division truncates: with dp(12)=36 and dp(16)=48 on a 1080-pixel-wide screen, the
     * width is (1080 - 108 - 96) / 4 = 219 pixels.
     */
    init {
        this.context = context
        // Four items per row between the side paddings and gaps
        itemWidth = (ScreenUtils.getScreenWidth(context) - DimenUtils.dp(12) * 3 - DimenUtils.dp(16) * 2) / 4
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelationSelectViewHolder, position: Int) {
        // Sizes are set on every bind so the inflated layout's own dimensions are overridden for
        // recycled views as well.
        holder.nameView.layoutParams?.width = itemWidth
        holder.nameView.layoutParams?.height = itemHeight
        // getOrNull gives null for a position past the end, which paints an unselected item with
        // empty text.
        val data = items.getOrNull(position)
        if (data?.selected == true) {
            holder.nameView?.setBackgroundResource(KeepsakeDrawable.selectedDialogItemBackground)
        } else {
            holder.nameView?.setBackgroundResource(KeepsakeDrawable.unselectedDialogItemBackground)
        }
        holder.nameView?.text = data?.relationName ?: ""
        // Tapping the already selected item returns early, with no redraw and no listener call;
        // otherwise the listener may receive a null bean only if the position had no item.
        holder.nameView?.setOnClickListener { view ->
            if (data?.selected == true) return@setOnClickListener
            items.forEach {
                it.selected = false
            }
            data?.selected = true
            notifyDataSetChanged()
            onItemClickListener?.invoke(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationSelectViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(KeepsakeLayout.layoutRelationSelectDialog, parent, false)
        return RelationSelectViewHolder(view)
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnItemClickListener(listener: ((RelationBean?) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Clears first, so repeated calls replace the list; null leaves it empty.
     */
    fun addData(list: List<RelationBean>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RelationSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView = itemView.findViewById<StateTextView>(ResourceIdTable.relationNameText)
            private set
    }
}
