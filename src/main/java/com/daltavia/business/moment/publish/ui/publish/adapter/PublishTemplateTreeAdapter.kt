/*
 * Keeps its own list of templates: setData clears and refills it and redraws every row, and
 * getItemCount follows that list. Each row is a plain padded TextView made in code. Binding labels
 * a row by its 1-based position and sets a new click handler that hands that row's template to the
 * listener given through setListener.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.moment.callback2.MomentTemplateListener
import com.daltavia.business.moment.publish.bean.MomentTreeTemplate
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * Image template list ("image_list" of the template list), one numbered row each; taps are
 * forwarded to a MomentTemplateListener through onTreeTemplate.
 */
class PublishTemplateTreeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val templates = ArrayList<MomentTreeTemplate>()
    private var listener: MomentTemplateListener? = null

    override fun getItemCount() = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { textSize = 16f; setPadding(32, 32, 32, 32) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of the list leaves the holder as it was, with its old label and
        // click handler.
        val data = templates.getOrNull(position) ?: return
        (holder.itemView as TextView).text = "图片模板 ${position + 1}"
        // The listener is read when the row is tapped, so setListener may come after binding;
        // while it is null, taps do nothing.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: android.view.View) {
                listener?.onTreeTemplate(data)
            }
        })
    }

    fun setListener(l: MomentTemplateListener) {
        listener = l
    }

    /** Replaces the whole list; null leaves it empty. */
    fun setData(list: List<MomentTreeTemplate>?) {
        templates.clear()
        // The items are copied into this adapter's list, so later changes to the caller's list are
        // not seen until setData is called again.
        list?.let { templates.addAll(it) }
        notifyDataSetChanged()
    }
}
