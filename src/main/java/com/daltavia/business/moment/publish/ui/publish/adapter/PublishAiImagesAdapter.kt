/*
 * Shows local images as selectable tiles and keeps a separate selection list. setData seeds that
 * list and refreshes everything. A tap toggles the item in or out, notifies the SelectionListener
 * and redraws only that tile. Items for which canSelect is false, which are GIFs, are never added
 * by setData or by a tap.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.daltavia.business.moment.publish.databinding.ItemPublishAiImageBinding
import logging.Logger2
import imageload.ImageLoader
import app.env.ToastUtils
import app.resources.ui.ResourceIdsStrings
import app.core.DimenUtils
import collections.CollectionUtils
import java.io.File

class PublishAiImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectionListener {
        fun onSelectionChanged(selected: List<LocalMedia>)
    }

    /**
     * mediaList holds every shown item and selectedList the chosen ones; membership is tested with
     * contains, so it relies on LocalMedia equality.
     */
    private var mediaList = ArrayList<LocalMedia>()
    private var selectedList = ArrayList<LocalMedia>()

    private var listener: SelectionListener? = null

    override fun getItemCount() = mediaList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TextViewHolder
        // When getOrNull yields null for this position the bind stops and the holder keeps its old
        // content.
        val media = CollectionUtils.getOrNull(mediaList, position) ?: return
        // The radius is 8dp converted to pixels for rounded corners.
        ImageLoader.loadImageFile(
            holder.binding.image,
            File(media.path),
            ResourceIdsStrings.image_placeholder,
            radius = DimenUtils.dp2px(
                8
            )
        )

        // Both branches set the border and check mark, so a recycled holder never shows a stale
        // selection.
        if (selectedList.contains(media)) {
            holder.binding.selectedBorder.setBackgroundResource(ResourceIdsStrings.selected_border)
            holder.binding.checkMark.visibility = View.VISIBLE
        } else {
            holder.binding.selectedBorder.setBackgroundResource(0)
            holder.binding.checkMark.visibility = View.GONE
        }

        holder.binding.image.setOnClickListener {
            onItemClick(media, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TextViewHolder(
        binding =
        ItemPublishAiImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    private fun onItemClick(data: LocalMedia, position: Int, view: View) {
        if (!canSelect(data)) {
            // Non-selectable items only show a toast; the selection and listener are left
            // untouched.
            ToastUtils.showToast("\u6682\u4e0d\u652f\u6301\u9009\u62e9\u8be5\u7c7b\u578b")
        } else {
            // Toggle: the first tap on an item adds it and a second tap removes it.
            if (!selectedList.contains(data)) {
                selectedList.add(data)
            } else {
                selectedList.remove(data)
            }
            // The listener gets the adapter's own selectedList object.
            listener?.onSelectionChanged(selectedList)
            // Only the tapped tile changes, so only that position is redrawn.
            notifyItemChanged(position)
        }
    }

    class TextViewHolder(val binding: ItemPublishAiImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Logs the mime type and path on every call, and returns false only for mime types
     * PictureMimeType treats as GIF.
     */
    fun canSelect(item: LocalMedia): Boolean {
        Logger2.log("PublishAiImagesAdapter", "canSelect::item.mimeType = ${item.mimeType},name=${item.path}")
        return !PictureMimeType.isGif(item.mimeType)
    }

    fun getSelectedImages(): List<LocalMedia> = selectedList

    fun getMergedImages(): List<LocalMedia> = CollectionUtils.merge(this.mediaList, this.selectedList)

    fun setData(alllist: List<LocalMedia>?, selectedList: List<LocalMedia>?) {
        this.mediaList.clear()
        alllist?.let { this.mediaList.addAll(it) }
        this.selectedList.clear()
        // Preselected items are filtered through canSelect, so GIFs are dropped. They are not
        // checked against alllist, and a full refresh follows because both lists were replaced.
        selectedList?.let { this.selectedList.addAll(it.filter { canSelect(it) }) }
        notifyDataSetChanged()
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }
}
