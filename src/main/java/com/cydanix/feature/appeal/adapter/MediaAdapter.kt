/*
 * Shows picked images and videos plus an add tile in a RecyclerView, choosing each row's layout
 * from its MediaBean viewType. The caller fills the list through bindData and registers a
 * MediaActionListener, which gets add taps and media taps with their position. A delete tap
 * removes the item from AlbumLauncher first, then from the local list, then redraws every row.
 * getSelectedMedia reads the remaining media items back out.
 */
package com.cydanix.feature.appeal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import imageoption.ImageOption
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.kit.DateUtils
import com.cydanix.feature.report.databinding.ItemAddBinding
import com.cydanix.feature.report.databinding.ItemAddImgBinding
import com.daltavia.photo.album.AlbumLauncher
import media.bean.MediaBean
import java.io.File

class MediaAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface MediaActionListener {
        fun onAddClick()
        fun onMediaClick(media: LocalMedia, position: Int)
    }

    /**
     * Nullable until setMediaActionListener is called, so taps made before then do nothing.
     */
    private var listener: MediaActionListener? = null
    /**
     * Owned by the adapter: bindData replaces its contents and delete taps shrink it.
     */
    private val mediaList: MutableList<MediaBean> = mutableListOf()

    fun setMediaActionListener(listener: MediaActionListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(images: List<MediaBean>) {
        // The entries are copied in, so later changes to the caller's list do not show until
        // bindData is called again.
        mediaList.clear()
        mediaList.addAll(images)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * The bean's viewType feeds onCreateViewHolder, where 1 means the add tile and any other value
     * means a media row.
     */
    override fun getItemViewType(position: Int): Int {
        return mediaList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MediaViewHolder) {
            bindMediaViewHolder(holder, position)
        } else if (holder is AddViewHolder) {
            bindAddViewHolder(holder, position)
        }
    }

    /**
     * The position is not used; every add tile reports the same onAddClick.
     */
    fun bindAddViewHolder(holder: AddViewHolder, position: Int) {
        holder.binding.ivAdd.setOnClickListener { view ->
            listener?.onAddClick()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindMediaViewHolder(holder: MediaViewHolder, position: Int) {
        val binding = holder.binding
        // A bean with no media returns here without touching the row's views.
        val media = mediaList[position].media ?: return

        // Load image
        ImageLoader.loadImage(binding.ivImage, File(media.path), ImageOption.DEFAULT)

        // Show delete button
        binding.ivDelete.visibility = View.VISIBLE

        // Show/hide icons based on media type
        val pictureType = PictureMimeType.getMimeType(media.mimeType)

        // Show video icon (type 2 is video)
        if (pictureType == 2) {
            binding.ivVideo.visibility = View.VISIBLE
        } else {
            binding.ivVideo.visibility = View.GONE
        }

        // Show video duration
        if (pictureType == 2) {
            binding.tvDuration.visibility = View.VISIBLE
            val duration = DateUtils.timeParse(media.duration)
            binding.tvDuration.text = duration
        } else {
            binding.tvDuration.visibility = View.GONE
        }

        // Click listeners
        binding.ivImage.setOnClickListener { view ->
            listener?.onMediaClick(media, position)
        }

        // Removing from AlbumLauncher before the local list means a throw there leaves the adapter
        // list unchanged.
        binding.ivDelete.setOnClickListener { view ->
            try {
                // Remove from launcher's media list
                AlbumLauncher.removeMedia(media)
                // Remove from adapter list
                mediaList.removeAt(position)
                // A full refresh rebinds every row, so each click lambda captures its new position
                // after the shift.
                notifyDataSetChanged()
            } catch (e: Exception) {
                // Failures are only printed and the row stays in place.
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps only viewType 0 beans with non-null media, in list order; for example, [A(0), add(1)]
     * gives [A].
     */
    fun getSelectedMedia(): List<LocalMedia> {
        val selectedMedia = mutableListOf<LocalMedia>()
        for (mediaBean in mediaList) {
            // view type 0 holds a media item
            if (mediaBean.viewType == 0) {
                mediaBean.media?.let { selectedMedia.add(it) }
            }
        }
        return selectedMedia
    }

    /**
     * Any viewType other than 1, including unknown ones, inflates the media layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is the "add" item
        return if (viewType == 1) {
            val binding = ItemAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddViewHolder(binding)
        } else {
            val binding = ItemAddImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MediaViewHolder(binding)
        }
    }

    class MediaViewHolder(val binding: ItemAddImgBinding) : RecyclerView.ViewHolder(binding.root)

    class AddViewHolder(val binding: ItemAddBinding) : RecyclerView.ViewHolder(binding.root)
}
