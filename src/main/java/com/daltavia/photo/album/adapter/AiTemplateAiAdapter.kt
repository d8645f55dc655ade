/*
 * RecyclerView adapter that shows AI templates as image-and-title tiles and highlights one chosen
 * template. Tapping a tile's image only reports the template to the registered callback. The
 * highlight moves only when the caller then passes a template to selectItem or setTemplates, and
 * each of those rebinds every row through notifyDataSetChanged.
 */
package com.daltavia.photo.album.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.moment.MomentAiTemplate
import com.daltavia.core.uikit.selector.databinding.ItemAiTemplateBinding
import app.core.DimenUtils
import imageload.ImageLoader
import app.resources.ui.ResourceIdsStrings
import logging.Logger2

class AiTemplateAiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<MomentAiTemplate>()
    private var selectedTemplate: MomentAiTemplate? = null

    private var listener: MomentAiTemplateCallback? = null

    private fun onItemClick(data: MomentAiTemplate, view: View) {
        listener?.onAiTemplateSelected(data)
    }

    /**
     * 选中指定模板，为空时选中第一个
     * **/
    fun selectItem(templateParam: MomentAiTemplate?) {
        val aiTemplate = templateParam ?: items.firstOrNull()
        selectedTemplate = aiTemplate
        Logger2.log("AiTemplateAiAdapter", "select::selectItem:${aiTemplate?.template_title}")
        notifyDataSetChanged()
    }

    /**
     * Copies the list into the adapter's own ArrayList, so later edits to the caller's list don't
     * show here; a null list empties the adapter, and a null template falls back to the first
     * item, which is null for an empty list.
     */
    fun setTemplates(list: List<MomentAiTemplate>?, template: MomentAiTemplate?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        selectedTemplate = if (template == null) {
            items.firstOrNull()
        } else {
            template
        }
        notifyDataSetChanged()
    }

    fun setOnTemplateClickListener(listener: MomentAiTemplateCallback) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TextViewHolder
        // An out-of-range position returns early, leaving whatever the holder last showed.
        val data = items.getOrNull(position) ?: return
        ImageLoader.load(holder.binding.image,
            data.image_template,
            radius = DimenUtils.dpToPx(8)
        )
        holder.binding.title.text = data.template_title
        // Rows match the selection by label_id rather than by object, so a template whose label_id
        // equals the selected one's is highlighted even if it is a different instance.
        if (data.label_id == selectedTemplate?.label_id) {
            holder.binding.selectedBackground.setBackgroundResource(ResourceIdsStrings.selectedItemBackground)
        } else {
            // Resource 0 clears the background, which is needed because a recycled holder can
            // still carry another row's highlight.
            holder.binding.selectedBackground.setBackgroundResource(0)
        }
        holder.binding.image.setOnClickListener { view ->
            onItemClick(data, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAiTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TextViewHolder(binding)
    }

    class TextViewHolder(val binding: ItemAiTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)

}
