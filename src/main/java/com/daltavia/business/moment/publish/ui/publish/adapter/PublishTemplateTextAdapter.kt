/*
 * Lists text templates, showing each title and its template text, and passes the tapped template
 * to MomentTemplateListener.onTextTemplate. setData replaces the contents and refreshes every row,
 * and a null list leaves the adapter empty. Taps do nothing until setListener has supplied a
 * receiver.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.publish.bean.MomentTextTemplate
import com.daltavia.business.moment.publish.databinding.ItemMomentTextTemplateBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.moment.callback2.MomentTemplateListener
import collections.CollectionUtils

class PublishTemplateTextAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var templates = ArrayList<MomentTextTemplate>()

    private var listener: MomentTemplateListener? = null

    override fun getItemCount() = this.templates.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TextViewHolder
        // When no template exists at this position the bind is skipped and the row keeps its
        // previous texts.
        val data = CollectionUtils.getOrNull(templates, position) ?: return
        holder.binding.title.text = data.template_title
        holder.binding.content.text = data.text_template
        // The data item is captured at bind time, and the click goes through
        // NoDoubleClickListener's onNoDoubleClick.
        holder.binding.clickArea.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // With no listener set, the tap is ignored.
                this@PublishTemplateTextAdapter.listener?.onTextTemplate(data)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder(
        binding = ItemMomentTextTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )

    class TextViewHolder(val binding: ItemMomentTextTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setListener(l: MomentTemplateListener) {
        this.listener = l
    }

    fun setData(list: List<MomentTextTemplate>?) {
        // The list is cleared first, so a null argument results in an empty adapter rather than
        // keeping the old items.
        this.templates.clear()
        if (list != null) {
            this.templates.addAll(list)
        }
        notifyDataSetChanged()
    }
}
