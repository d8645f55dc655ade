/*
 * Lists AI templates as a cover image with a title and hands the tapped template to a
 * MomentTemplateListener through onAiTemplate. It keeps no selection state: every tap goes
 * straight to the listener, and taps are reported only after setListener has been called.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.business.moment.publish.databinding.ItemMomentAiTemplateBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader
import app.moment.callback2.MomentTemplateListener
import collections.CollectionUtils

class PublishTemplateAiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var templates = ArrayList<MomentAiTemplate>()

    private var listener: MomentTemplateListener? = null

    override fun getItemCount() = this.templates.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TextViewHolder
        // When getOrNull gives no template for this position the bind stops and the holder keeps
        // its old content.
        val template = CollectionUtils.getOrNull(templates, position) ?: return
        ImageLoader.loadImage(
            holder.binding.cover,
            template.image_template,
        )
        holder.binding.title.text = template.template_title
        // The template is captured at bind time. The click goes through NoDoubleClickListener's
        // onNoDoubleClick rather than a plain onClick.
        holder.binding.clickArea.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // With no listener set, the tap is ignored.
                this@PublishTemplateAiAdapter.listener?.onAiTemplate(template)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder(
        binding =
        ItemMomentAiTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    class TextViewHolder(val binding: ItemMomentAiTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces any previous listener; only one receiver is kept at a time.
     */
    fun setListener(l: MomentTemplateListener) {
        this.listener = l
    }
}
