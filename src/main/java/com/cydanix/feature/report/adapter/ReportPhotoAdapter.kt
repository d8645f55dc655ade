/*
 * Manages the report attachment grid: picked media followed by one trailing null entry that
 * renders as an add button. bindData replaces the media, appends the null slot again and passes
 * the same selection to AlbumLauncher. Delete deselects the item in AlbumLauncher, removes it and
 * gives the fragment the new count. Add taps and deletions go to PhotoActionListener, and
 * getSelectedMedia returns the media without the placeholder.
 */
package com.cydanix.feature.report.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.kit.DateUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.report.R
import com.cydanix.feature.report.ReportCenterFragment
import com.cydanix.feature.report.databinding.ItemAddImgBinding
import com.daltavia.photo.album.AlbumLauncher

import imageload.ImageLoader

import java.io.File

class ReportPhotoAdapter(private val context: Context, private val fragment: ReportCenterFragment) :
    RecyclerView.Adapter<ReportPhotoAdapter.ReportViewHolder>() {

    /**
     * With two photos picked this is [a, b, null], so itemCount is 3.
     */
    val mediaList: MutableList<LocalMedia?> = mutableListOf()
    private var listener: PhotoActionListener? = null

    init {
        mediaList.add(null) // 始终保留一个用于显示加号按钮
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = ItemAddImgBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReportViewHolder(context, binding.root)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val binding = holder.binding

        // 是否为最后一个项（加号按钮）
        val isPlusButton = position == mediaList.size - 1 && mediaList[position] == null

        // Only a null entry in the last slot becomes the add button; any other position goes to
        // bindMedia, which returns early for null.
        if (isPlusButton) {
            // 显示加号按钮
            binding.ivDelete.visibility = View.GONE
            binding.ivImage.setImageResource(R.drawable.icon_report_add_img)

            binding.ivImage.setOnClickListener {
                listener?.onAddClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            bindMedia(holder, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindMedia(holder: ReportViewHolder, position: Int) {
        val media = mediaList[position] ?: return
        val binding = holder.binding
        // 加载图片
        ImageLoader.load(
            binding.ivImage, File(media.path),
            R.drawable.icon_report_img_placeholder
        )
        binding.ivDelete.visibility = View.VISIBLE
        // 显示视频标识
        val isVideo = PictureMimeType.getMimeType(media.mimeType) == 2
        binding.ivVideo.visibility = if (isVideo) View.VISIBLE else View.GONE

        // 显示时长
        if (isVideo) {
            binding.tvDuration.visibility = View.VISIBLE
            binding.tvDuration.text = DateUtils.timeParse(media.duration)
        } else {
            binding.tvDuration.visibility = View.GONE
        }

        // 设置点击事件
        binding.ivImage.setOnClickListener {
            // holder.context is cast to Activity, so the adapter must be built with an Activity
            // context for the preview to open.
            openPreview(holder.context as Activity, media, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivDelete.setOnClickListener {
            // Any exception in the delete steps is printed, and the click is still tracked
            // afterwards.
            try {
                AlbumLauncher.deselectMedia(media)
                mediaList.removeAt(position)
                notifyDataSetChanged()
                listener?.onDeleteClick(position)
                // After removal itemCount still includes the placeholder, hence the minus one: [a,
                // b, null] becomes [b, null], and the fragment receives 1.
                fragment.setSelectedCount(itemCount - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount(): Int = mediaList.size

    interface PhotoActionListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
    }

    fun setListener(listener: PhotoActionListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(images: MutableList<LocalMedia>) {
        mediaList.clear()
        mediaList.addAll(images)
        mediaList.add(null)
        notifyDataSetChanged()
        AlbumLauncher.setSelectedMedias(images)
    }

    fun openPreview(activity: Activity, media: LocalMedia, currentIndex: Int) {
        AlbumLauncher.openPreview(activity, media, currentIndex, false)
    }

    /**
     * Copies the non-null entries in order, so the placeholder never appears in the result.
     */
    fun getSelectedMedia(): ArrayList<LocalMedia> {
        val result = ArrayList<LocalMedia>()
        for (media in mediaList) {
            if (media != null) {
                result.add(media)
            }
        }
        return result
    }

    class ReportViewHolder(val context: Context, root: View) : RecyclerView.ViewHolder(root) {
        val binding = ItemAddImgBinding.bind(root)
    }

}
