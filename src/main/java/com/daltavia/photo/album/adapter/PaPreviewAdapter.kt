/*
 * Binds each entry of the media list taken from MediaSelector to a full-page preview item, using
 * one of two layouts for the whole adapter, chosen by the constructor flag. Each bind picks a file
 * path from the crop and compress state. It then shows videos as a cover plus VideoView and images
 * as an animated GIF, a plain bitmap or a zoomable long-image view. Tapping an image toggles the
 * preview activity's panel, and tapping a video cover hands the views and media to MediaSelector
 * to start playback. onPageSelected reports the current page back to MediaSelector.
 */
package com.daltavia.photo.album.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import imageload.loadBitmap
import imageload.loadGif
import app.media.picker.MediaSelector
import app.resources.ui.ResourceIdsColors
import app.resources.ui.ResourceIdsDrawables
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.fennevik.large.image.ImageFile
import com.fennevik.large.image.LargeImageView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.photo.album.PhotoAlbumPreviewActivity
import java.io.File

class PaPreviewAdapter(useLargeImageView: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built; item count, binding and page selection all index into
     * this list.
     */
    private val mediaList = MediaSelector.instance.getSelectedMedia()
    private var useLargeImageView = useLargeImageView

    /**
     * viewType is ignored: every holder is of the one kind picked by useLargeImageView.
     * View.inflate with a null root leaves no layout params, so they are set to fill the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (useLargeImageView.not()) {
            val itemView = View.inflate(parent.context, ResourceIdsDrawables.item_preview, null)
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ViewHolder(parent.context, itemView)
        } else {
            val itemViewLargeImage = View.inflate(parent.context, ResourceIdsDrawables.item_preview_large_image, null)
            itemViewLargeImage.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ViewLargeImageHolder(parent.context, itemViewLargeImage)
        }
    }

    override fun getItemCount() = mediaList.size

    override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        if (rvHolder is ViewHolder) {
            bindViewHolder(position, rvHolder)
        } else if (rvHolder is ViewLargeImageHolder) {
            bindLargeImageViewHolder(position, rvHolder)
        }
    }

    /**
     * mimeType must be non-null or the !! throws. A type is treated as video when its text
     * contains "video".
     */
    private fun bindLargeImageViewHolder(position: Int, holder: ViewLargeImageHolder) {
        val media = getMedia(position)
        val pictureType = media.mimeType!!
        val isVideo = pictureType.contains("video")
        // For video, the image view shows a bitmap loaded from the file behind the cover. For
        // images, imageView visibility is decided later by the GIF check.
        if (isVideo) {
            holder.coverView.visibility = View.VISIBLE
            holder.videoView.visibility = View.VISIBLE
            holder.imageView.visibility = View.VISIBLE
            holder.largeImageView.visibility = View.GONE
            holder.videoView.setBackgroundColor(Color.BLACK)
        } else {
            holder.coverView.visibility = View.GONE
            holder.videoView.visibility = View.GONE
            holder.largeImageView.enableScale(true)
        }
        // An item that is cut but not compressed uses cutPath, and any compressed item uses
        // compressPath; otherwise the original path is used. For example, isCut=true with
        // isCompressed=true gives compressPath. The chosen path must be non-null or the !! throws.
        val path = if (media.isCut && !media.isCompressed) {
            media.cutPath!!
        } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
            media.compressPath!!
        } else {
            media.path!!
        }
        val gif = PictureMimeType.isGif(pictureType)
        if (isVideo) {
            loadBitmap(holder.context, File(path)) { bitmap ->
                holder.imageView.setImageBitmap(bitmap)
            }
        } else {
            // Only an uncompressed GIF is animated in imageView. A compressed GIF, and every other
            // image, goes to the LargeImageView through ImageFile.
            if (gif && !media.isCompressed) {
                holder.imageView.visibility = View.VISIBLE
                holder.largeImageView.visibility = View.GONE
                loadGif(holder.imageView, File(path))
            } else {
                holder.imageView.visibility = View.GONE
                holder.largeImageView.setImage(ImageFile(path))
                holder.largeImageView.visibility = View.VISIBLE
            }
        }
        // Taps are filtered by NoDoubleClickListener before toggling the panel.
        holder.largeImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                togglePanel(holder.context)
            }
        })
        // Playback is delegated with the video view, cover, fallback image view and media item, so
        // MediaSelector can switch what is visible.
        holder.coverView.setOnClickListener { view ->
            MediaSelector.instance.notifyStartPlayVideo(holder.videoView, holder.coverView, holder.imageView, media)
        }
    }

    /**
     * Uses the same path rules as the large-image bind, but chooses between PhotoView and
     * SubsamplingScaleImageView by image shape.
     */
    private fun bindViewHolder(position: Int, holder: ViewHolder) {
        val media = getMedia(position)
        val pictureType = media.mimeType!!
        val isVideo = pictureType.contains("video")
        if (isVideo) {
            holder.coverView.visibility = View.VISIBLE
            holder.videoView.visibility = View.VISIBLE
            holder.largeImageView.visibility = View.GONE
            holder.videoView.setBackgroundColor(Color.BLACK)
        } else {
            holder.coverView.visibility = View.GONE
            holder.videoView.visibility = View.GONE
        }
        val path = if (media.isCut && !media.isCompressed) {
            media.cutPath!!
        } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
            media.compressPath!!
        } else {
            media.path!!
        }
        val gif = PictureMimeType.isGif(pictureType)
        val longImg = MediaUtils.isLongImg(media)
        // Only long images that are not GIFs use the long-image view. A long GIF, for example,
        // stays in the PhotoView and is animated there.
        holder.photoView.visibility = if (longImg && !gif) View.GONE else View.VISIBLE
        holder.largeImageView.visibility = if (longImg && !gif) View.VISIBLE else View.GONE
        if (gif && !media.isCompressed) {
            loadGif(holder.photoView, File(path))
        } else {
            // For long images the decoded bitmap is handed to showBitmap; other images go to the
            // PhotoView, subject to the size limit below.
            loadBitmap(holder.context, File(path)) { bitmap ->
                if (longImg) {
                    showBitmap(bitmap, holder.largeImageView)
                } else {
                    // 100MB 及以上的位图不显示
                    if (bitmap == null || bitmap.byteCount >= 104857600) {
                        // A null load result also ends up here, and setImageResource(0) clears
                        // whatever the recycled view showed before.
                        holder.photoView.setImageResource(0)
                    } else {
                        holder.photoView.setImageBitmap(bitmap)
                    }
                }
            }
        }
        holder.photoView.setOnViewTapListener { view, x, y ->
            togglePanel(holder.context)
        }
        holder.largeImageView.setOnClickListener { view ->
            togglePanel(holder.context)
        }
        holder.coverView.setOnClickListener { view ->
            MediaSelector.instance.notifyStartPlayVideo(holder.videoView, holder.coverView, holder.photoView, media)
        }
    }

    /**
     * A null bitmap leaves the view untouched. Otherwise zoom, pan and quick-scale are enabled,
     * and the bitmap is shown with an initial state of scale 0, centre (0,0) and orientation 0,
     * with center-crop as the minimum scale type.
     */
    private fun showBitmap(bitmap: Bitmap?, view: SubsamplingScaleImageView) {
        if (bitmap == null) {
            return
        }
        view.run {
            setQuickScaleEnabled(true)
            setZoomEnabled(true)
            setPanEnabled(true)
            setDoubleTapZoomDuration(100)
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
            setImage(ImageSource.cachedBitmap(bitmap), ImageViewState(0f, PointF(0f, 0f), 0))
        }
    }

    /**
     * Throws for a position outside the list, so callers must pass a valid adapter position.
     */
    private fun getMedia(position: Int): LocalMedia {
        return mediaList[position]
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The bounds check ignores positions past the end of the list instead of throwing. A valid
     * position is sent to MediaSelector together with its media item.
     */
    fun onPageSelected(position: Int) {
        if (position < mediaList.size) {
            MediaSelector.instance.setPreviewMedia(position, mediaList[position])
        }
    }

    /**
     * The context is the parent's context from onCreateViewHolder. If it is not a
     * PhotoAlbumPreviewActivity, the safe cast makes the tap do nothing.
     */
    private fun togglePanel(context: Context) {
        (context as? PhotoAlbumPreviewActivity)?.togglePanel()
    }

    /**
     * Looks up its child views once at creation, so each bind reuses them. The holder also keeps
     * the context used for image loading and panel toggling.
     */
    class ViewHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val videoView: VideoView = rootView.findViewById(ResourceIdsColors.video_view)
        val photoView: PhotoView = rootView.findViewById(ResourceIdsColors.photo_view)
        val largeImageView: SubsamplingScaleImageView = rootView.findViewById(ResourceIdsColors.long_image_view)
        val coverView: ImageView = rootView.findViewById(ResourceIdsColors.cover_view)
    }

    /**
     * Same as ViewHolder, but with a plain ImageView for video frames and GIFs and a
     * LargeImageView for all other images.
     */
    class ViewLargeImageHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val videoView: VideoView = rootView.findViewById(ResourceIdsColors.video_view)
        val imageView: ImageView = rootView.findViewById(ResourceIdsColors.image_view)
        val largeImageView: LargeImageView = rootView.findViewById(ResourceIdsColors.large_image_view)
        val coverView: ImageView = rootView.findViewById(ResourceIdsColors.cover_view)
    }
}
