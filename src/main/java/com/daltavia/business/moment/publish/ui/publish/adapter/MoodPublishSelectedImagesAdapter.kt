/*
 * Shows the media picked for a mood post in a RecyclerView and keeps three copies of that
 * selection in step: this adapter's list, the fragment's mSelectedImages, and the selection held
 * by AlbumLauncher. bindData replaces the whole list and pushes it to AlbumLauncher. Drag moves
 * and the per-row delete button then edit all three copies at the same index, so the copies must
 * stay index-aligned. Each row loads the file into its thumbnail, shows a play icon and duration
 * only for video, and opens the album preview on tap. When the count changes, the fragment is told
 * to resize the list and refresh its publish button.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.kit.DateUtils
import com.daltavia.business.moment.publish.ui.publish.PublishMoodFragment
import com.daltavia.photo.album.AlbumLauncher

import imageload.ImageLoader

import momentpublish.R

import app.env.ToastUtils

import drag.ItemMoveCallback

import java.io.File

class MoodPublishSelectedImagesAdapter(private val fragment: PublishMoodFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveCallback {
    /**
     * Backing list for the rows. Positions here must match fragment.mSelectedImages and
     * AlbumLauncher's selection, because moves and deletes use one index for all three.
     */
    private var selectedImages: MutableList<LocalMedia> = mutableListOf()

    /**
     * Called while a row is dragged. The item is moved in AlbumLauncher first, then in this list
     * and in the fragment's list by remove-then-insert. For example, moving 0 to 2 in [A,B,C]
     * removes A to give [B,C], then inserts it at 2 to give [B,C,A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        AlbumLauncher.moveSelected(fromPosition, toPosition)
        selectedImages.removeAt(fromPosition).run {
            selectedImages.add(toPosition, this)
            notifyItemMoved(fromPosition, toPosition)
            // notifyItemMoved alone keeps the existing bindings; these two calls rebind the rows
            // at both ends of the move.
            notifyItemChanged(fromPosition)
            notifyItemChanged(toPosition)
            val movedImage = fragment.mSelectedImages.removeAt(fromPosition)
            fragment.mSelectedImages.add(toPosition, movedImage)
        }
    }

    override fun getItemCount(): Int = selectedImages.size

    /**
     * This always returns VIEW_TYPE_IMAGE, so every row is created and bound as an image item.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_IMAGE

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ADD -> (holder as AddViewHolder).rootView.setOnClickListener { fragment.chooseMorePhotos() }
            else -> bindImageItem(holder, position)
        }
    }

    /**
     * The holder is cast to ViewHolder, which every view type produces from onCreateViewHolder.
     * The thumbnail is loaded from the item's path, with a default drawable as the placeholder.
     */
    private fun bindImageItem(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as ViewHolder).apply {
            val media = getItem(position).apply {
                val file = File(this.path)
                ImageLoader.loadFile(image, file, R.drawable.moment_publish_pic_default)
            }

            deleteButton.visibility = View.VISIBLE
            container.visibility = View.GONE

            // 根据图片类型，如果是视频则显示播放图标
            val pictureType = PictureMimeType.getMimeType(media.getMimeType())
            when {
                PictureConfig.TYPE_VIDEO == pictureType -> {
                    videoIcon.visibility = View.VISIBLE
                }
                else -> {
                    videoIcon.visibility = View.GONE
                }
            }

            // 根据图片类型，如果是视频则显示视频时长
            when {
                PictureConfig.TYPE_VIDEO == pictureType -> {
                    durationText.visibility = View.VISIBLE
                    durationText.text = DateUtils.timeParse(media.getDuration())
                }
                else -> {
                    durationText.visibility = View.GONE
                }
            }

            checkIcon.visibility = View.GONE

            image.setOnClickListener {
                // adapterPosition is read at tap time, so the preview index follows drags and
                // deletes made after this row was bound.
                openPreview(holder.context as Activity, media, holder.adapterPosition)
            }
            deleteButton.setOnClickListener {
                try {
                    // While the fragment reports a publish in progress, the tap only shows a toast
                    // and leaves every list unchanged.
                    if (fragment.isPublishing) {
                        ToastUtils.show("正在发布中，请稍等...")
                        return@setOnClickListener
                    }
                    // The position is read at tap time because earlier drags and deletes shift
                    // rows. NO_POSITION means the holder is no longer tied to an item, so nothing
                    // is removed.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // AlbumLauncher drops the item by identity. The same index is then removed
                    // from this list, from fragment.mSelectedImages and through
                    // removeSelectedImage.
                    AlbumLauncher.removeSelected(media)
                    selectedImages.removeAt(currentPosition)
                    fragment.setSelectedMediaRecyclerViewWidth(selectedImages.size)
                    // A full refresh rebinds every row, so the rows after the removed one pick up
                    // their new positions.
                    notifyDataSetChanged()
                    fragment.mSelectedImages.removeAt(currentPosition)
                    fragment.removeSelectedImage(currentPosition)
                    fragment.notifyPublishButtonState()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    private fun getItem(position: Int): LocalMedia = selectedImages[position]

    /**
     * Returns the backing list itself, not a copy.
     */
    private fun currentSelection(): List<LocalMedia> {
        return selectedImages
    }

    /**
     * 打开预览能力
     */
    private fun openPreview(activity: Activity, data: LocalMedia, position: Int) {
        AlbumLauncher.preview(activity, data, position, false)
    }

    /**
     * The elements of medias are copied into the backing list rather than keeping the given list.
     * An empty list clears all rows and sets an empty selection in AlbumLauncher.
     */
    fun bindData(medias: List<LocalMedia>) {
        selectedImages.clear()
        selectedImages.addAll(medias)
        fragment.setSelectedMediaRecyclerViewWidth(medias.size)
        notifyDataSetChanged()

        // 将当前选择同步给相册
        AlbumLauncher.setSelected(selectedImages)
        fragment.notifyPublishButtonState()
    }

    /**
     * Any view type other than VIEW_TYPE_ADD gets the image row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ADD -> AddViewHolder(parent.context, View.inflate(parent.context, R.layout.moment_item_selected_add, null))
            VIEW_TYPE_IMAGE -> ViewHolder(parent.context, View.inflate(parent.context, R.layout.moment_item_selected_images, null))
            else -> ViewHolder(parent.context, View.inflate(parent.context, R.layout.moment_item_selected_images, null))
        }
    }

    /**
     * Child views are looked up once, at creation. context is the parent's context and is cast to
     * Activity when a preview is opened.
     */
    private class ViewHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val image: ImageView = itemView.findViewById(R.id.moment_iv_publish_pic)
        val deleteButton: ImageView = itemView.findViewById(R.id.moment_iv_publish_pic_cancel)
        val container: FrameLayout = itemView.findViewById(R.id.moment_rl_play_gif)
        val videoIcon: ImageView = itemView.findViewById(R.id.moment_iv_play)
        val durationText: TextView = itemView.findViewById(R.id.moment_video_tv_duration)
        val checkIcon: ImageView = itemView.findViewById(R.id.moment_select_icon)
    }

    private class AddViewHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView)

    companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_ADD = 1
    }
}
