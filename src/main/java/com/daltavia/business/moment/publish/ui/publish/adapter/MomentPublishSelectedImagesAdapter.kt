/*
 * Shows the media picked for a new moment as a grid of thumbnails that can be previewed, deleted
 * and reordered by drag. The adapter owns the `medias` list, and it mirrors every change to that
 * list in two other places: the `AlbumLauncher` media state and the fragment's own selected-image
 * list. Deletes and moves change all three at the same index, so they only stay in step if they
 * hold the same items in the same order. While the fragment reports that it is publishing, deletes
 * are blocked.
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
import base.R
import base.Tracker
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.kit.DateUtils
import com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment
import com.daltavia.photo.album.AlbumLauncher
import imageload.ImageLoader
import itemtouch.OnItemMoveListener
import logging.Logger2
import app.env.ToastUtils
import event.AnalyticsEvent
import java.io.File

class MomentPublishSelectedImagesAdapter(private val fragment: PublishMomentFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemMoveListener {

    companion object {
        private const val TAG = "MomentPublishSelectedImagesAdapter"
        const val TYPE_ADD_IMAGE = 1
        const val TYPE_IMAGE = 0
    }

    /**
     * Backing list for the grid, and the source of every position used by the delete, move and
     * preview handlers.
     */
    private val medias: MutableList<LocalMedia> = mutableListOf()

    fun getMedia(position: Int): LocalMedia {
        return medias[position]
    }

    /**
     * Returns the live backing list, not a copy, so callers see later deletes and moves.
     */
    fun getMedias(): List<LocalMedia> {
        return medias
    }

    fun previewMedia(activity: Activity, media: LocalMedia, position: Int) {
        AlbumLauncher.openPreview(activity, media, position, false)
    }

    /**
     * Replaces the whole selection, redraws every cell, and then passes the new list to the album
     * SDK so its state matches what is shown.
     */
    fun bindData(medias: List<LocalMedia>) {
        this.medias.clear()
        this.medias.addAll(medias)
        notifyDataSetChanged()
        AlbumLauncher.onMediasChanged(medias = this.medias)
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_IMAGE
    }

    override fun getItemCount(): Int {
        return medias.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ADD_IMAGE) {
            AddViewHolder(parent.context, View.inflate(parent.context, R.layout.moment_item_add_image, null))
        } else {
            ViewHolder(parent.context, View.inflate(parent.context, R.layout.layout_moment_image_item, null))
        }
    }

    override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        val type: Int = getItemViewType(position)
        if (type == TYPE_ADD_IMAGE) {
            val holder: AddViewHolder = rvHolder as AddViewHolder
            holder.rootView.setOnClickListener {
                fragment.chooseMorePhotos()
                // 埋点：添加照片
                Tracker.track(AnalyticsEvent("添加照片").put("\$title", fragment.TITLE_CREATE_MOMENT))
            }
        } else {
            bindMedia(rvHolder, position)
        }
    }

    /**
     * 绑定Holder
     */
    private fun bindMedia(holder: RecyclerView.ViewHolder, position: Int) {
        val realHolder: ViewHolder = holder as ViewHolder
        val media = getMedia(position)
        //测试尺寸大小
        realHolder.ivPicture.postDelayed({
            Logger2.log(TAG, "MomentImageLayoutManager position:${position} test bindMedia::ivPicture size, width=${realHolder.ivPicture.width}, height=${realHolder.ivPicture.height}," +
                    "layoutParams=${realHolder.ivPicture.layoutParams.width}x${realHolder.ivPicture.layoutParams.height},itemView.layoutParams=${realHolder.itemView.layoutParams.width}x${realHolder.itemView.layoutParams.height}")
        }, 500)

        // Loads the thumbnail from the local file path and shows the loading drawable until it is
        // ready.
        ImageLoader.load(realHolder.ivPicture, File(media.path), R.drawable.moment_loading_bg)
        realHolder.ivDelete.visibility = View.VISIBLE
        realHolder.container.visibility = View.GONE

        // 图片类型
        val mimeType = PictureMimeType.getMimeType(media.mimeType)
        // 视频类型，显示视频Icon
        if (mimeType == PictureConfig.TYPE_VIDEO) {
            realHolder.ivVideoIcon.visibility = View.VISIBLE
        } else {
            realHolder.ivVideoIcon.visibility = View.GONE
        }
        // Videos get both the play icon and a duration label built from `media.duration`; every
        // other type hides both, so a recycled holder never keeps them from an earlier video.
        if (mimeType == PictureConfig.TYPE_VIDEO) {
            realHolder.tvDuration.visibility = View.VISIBLE
            realHolder.tvDuration.text = DateUtils.timeParse(media.duration)
        } else {
            realHolder.tvDuration.visibility = View.GONE
        }

        // 是否选中
        realHolder.ivCheck.visibility = View.GONE
        Logger2.log(TAG, "bindMedia::position:${position},media:${media.path}")
        realHolder.ivPicture.setOnClickListener {
            // Looks up the media's current index when it is clicked, because the bound `position`
            // may be out of date after a move; `indexOf` gives the first equal entry.
            val realPos = medias.indexOf(media)
            Logger2.log(TAG, "bindMedia::click:ivPicture position:${position},realPos:${realPos},media:${media.path}")
            val context = holder.context
            previewMedia(context as Activity, media, realPos)
        }

        // Order of removal: album SDK first, then the adapter list, then the fragment's two copies
        // at the same `realPos`, so that all of them drop the same entry.
        realHolder.ivDelete.setOnClickListener {
            try {
                if (fragment.isPublishing()) {
                    ToastUtils.showToast("正在发布中，请稍等...")
                    return@setOnClickListener
                }
                // The bound position can be stale after a drag, so the index is looked up now.
                val realPos = medias.indexOf(media)
                // The media is no longer in the list, for example after a second tap on a cell
                // that is already being removed, so there is nothing to remove.
                if (realPos < 0) {
                    return@setOnClickListener
                }
                // 相册SDK处理
                AlbumLauncher.onMediaRemoved(media = media)
                medias.removeAt(realPos)
                notifyDataSetChanged()
                fragment.mSelectedImages.removeAt(realPos)
                fragment.removeSelectedImage(position = realPos)
                // Once the last item is gone the album input is hidden, and the publish button is
                // then re-evaluated for the smaller selection.
                if (medias.size <= 0) {
                    fragment.hiddenInputAlbum()
                }
                fragment.notifyPublishButtonState()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Moves one item and keeps the album SDK and the fragment in the same order. For example,
     * `onItemMove(0, 2)` on [A, B, C] removes A to give [B, C] and inserts it at 2 to give [B, C,
     * A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // 相册SDK处理
        AlbumLauncher.onMediaMoved(fromPosition = fromPosition, toPosition = toPosition)
        val media = medias.removeAt(fromPosition)
        medias.add(toPosition, media)
        notifyItemMoved(fromPosition, toPosition)
        // Both end cells are rebound after the move notification so their bound positions and
        // click handlers are refreshed.
        notifyItemChanged(fromPosition)
        notifyItemChanged(toPosition)
        fragment.changeSelectImagePosition(fromPosition, toPosition)
    }

    /**
     * Looks up every child view once, when the holder is created, so that binding does not search
     * the view tree again.
     */
    class ViewHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val ivPicture: ImageView = itemView.findViewById(R.id.moment_image_iv)
        val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
        val container: FrameLayout = itemView.findViewById(R.id.container)
        val ivVideoIcon: ImageView = itemView.findViewById(R.id.iv_video_icon)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
    }

    class AddViewHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView)
}
