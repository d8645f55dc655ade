/*
 * Shows AI template cards with an image and title and allows at most one selected template, drawn
 * with a border. setData replaces the list and the selection. A tap selects a card, or clears the
 * selection if that card was already selected, then redraws every row so the old highlight
 * disappears.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.business.moment.publish.databinding.ItemPublishAiTemplateBinding
import imageload.ImageLoader
import app.resources.ui.ResourceIdsStrings
import app.core.DimenUtils
import collections.CollectionUtils

class PublishAiTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var templates = ArrayList<MomentAiTemplate>()
    private var selectedTemplate: MomentAiTemplate? = null

    override fun getItemCount() = templates.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TextViewHolder
        // When no template exists at this position the bind is skipped.
        val template = CollectionUtils.getOrNull(templates, position) ?: return
        ImageLoader.loadImage(
            holder.binding.image,
            template.image_template,
            radius = DimenUtils.dp2px(8),
        )
        holder.binding.image.setOnClickListener {
            onItemClick(template, it)
        }
        holder.binding.title.text = template.template_title
        // The highlight matches by label_id, not by object identity, so a selectedItem from
        // setData that is an equal-label copy still highlights the list entry.
        if (template.label_id == this@PublishAiTemplateAdapter.selectedTemplate?.label_id) {
            holder.binding.background.setBackgroundResource(ResourceIdsStrings.selected_border)
        } else {
            holder.binding.background.setBackgroundResource(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder(
        binding =
        ItemPublishAiTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    private fun onItemClick(data: MomentAiTemplate, view: View) {
        // The toggle compares with ==, meaning equals, while the highlight compares label_id.
        // Tapping the selected card clears the selection, and tapping any other card replaces it.
        this.selectedTemplate = if (this.selectedTemplate == data) null else data
        // A full refresh is needed because both the newly selected row and the previously selected
        // row change.
        notifyDataSetChanged()
    }

    class TextViewHolder(val binding: ItemPublishAiTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns null when no template is selected.
     */
    fun getSelectedTemplate() = selectedTemplate?.takeIf { it != null }

    fun setData(list: List<MomentAiTemplate>?, selectedItem: MomentAiTemplate?) {
        this.templates.clear()
        // The selection is stored even when it is not in the new list.
        this.selectedTemplate = selectedItem
        if (list != null) {
            this.templates.addAll(list)
        }
        notifyDataSetChanged()
    }
}
