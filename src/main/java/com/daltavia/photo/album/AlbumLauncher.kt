/*
 * Static entry points that set up the shared MediaSelector singleton and then launch the album or
 * preview screens. Opening the album resets the selector, turns on change notification, stores the
 * selection limit and the preselected media, starts PhotoAlbumActivity with the category as an
 * extra, and then installs a callback that forwards each checked-media change to the caller.
 * Limits and selection live on the shared selector rather than on an instance, so each call
 * overwrites what an earlier opener set. The remaining methods let a page push its own list edits
 * (set, remove, move) back into that shared selection.
 */
package com.daltavia.photo.album

import android.app.Activity
import android.content.Intent
import app.media.picker.MediaSelector
import app.media.picker.SelectionCallback
import app.resources.ui.ResourceIdsAttributes
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class AlbumLauncher {

    companion object {
        var callback: (() -> Unit)? = null
            private set

        fun setMultiSelect(multiSelect: Boolean = true) {
            MediaSelector.instance.reset(multiSelect)
        }

        /**
         * Marks the selection to be kept and takes the selector's media type from the first item
         * only, so a mixed list is typed by its head; an empty list leaves the previous
         * selectedMediaType as it was.
         */
        fun setSelectedMedias(medias: List<LocalMedia>) {
            MediaSelector.instance.keepSelection = true
            if (medias.isNotEmpty()) {
                MediaSelector.instance
                    .selectedMediaType = PictureMimeType.getMimeType(medias[0].mimeType)
            }
            MediaSelector.instance.setSelectedMedia(medias)
        }

        /**
         * Only max reaches the selector, and that value stays shared by every album screen until
         * another opener sets it.
         */
        fun setSelectLimits(min: Int, max: Int) {
            MediaSelector.maxSelectNum = max
        }

        fun openAlbum(
            activity: Activity,
            selectedMedias: List<LocalMedia>,
            categoryType: Int,
            maxSelectNum: Int,
            listener: (medias: List<LocalMedia>) -> Unit
        ) {
            MediaSelector.instance.reset(true)
            MediaSelector.instance.notifyOnChange = true
            MediaSelector.maxSelectNum = maxSelectNum
            // Runs after reset so that the preselected media and their type survive into the new
            // screen.
            setSelectedMedias(selectedMedias)
            val intent = Intent(activity, PhotoAlbumActivity::class.java)
            intent.putExtra("intent_category_type", categoryType)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                ResourceIdsAttributes.enterAnim,
                ResourceIdsAttributes.exitAnim
            )
            // Replaces any earlier secondaryCallback, so only the latest opener's listener hears
            // selection changes.
            MediaSelector.instance.secondaryCallback = object : SelectionCallback {
                override fun onMediaCheckedChanged(medias: List<LocalMedia>) {
                    listener(medias)
                }
            }
        }

        /**
         * Same sequence as openAlbum, with the selection limit fixed at 1.
         */
        fun openAlbumSingle(
            activity: Activity,
            selectedMedias: List<LocalMedia>,
            categoryType: Int,
            listener: (medias: List<LocalMedia>) -> Unit
        ) {
            MediaSelector.instance.reset(true)
            MediaSelector.instance.notifyOnChange = true
            MediaSelector.maxSelectNum = 1
            setSelectedMedias(selectedMedias)
            val intent = Intent(activity, PhotoAlbumActivity::class.java)
            intent.putExtra("intent_category_type", categoryType)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                ResourceIdsAttributes.enterAnim,
                ResourceIdsAttributes.exitAnim
            )
            MediaSelector.instance.secondaryCallback = object : SelectionCallback {
                override fun onMediaCheckedChanged(medias: List<LocalMedia>) {
                    listener(medias)
                }
            }
        }

        fun openPreview(context: Activity, media: LocalMedia, position: Int, isSelect: Boolean) {
            MediaSelector.instance.setPreviewMedia(
                position,
                media,
                isSelect
            )
            // Overwrites any limit an earlier openAlbum call stored with a fixed 9.
            MediaSelector.maxSelectNum = 9
            context.startActivity(Intent(context, PhotoAlbumPreviewActivity::class.java))
            context.overridePendingTransition(
                ResourceIdsAttributes.previewEnterAnim,
                ResourceIdsAttributes.previewExitAnim
            )
        }

        fun deselectMedia(media: LocalMedia) {
            MediaSelector.instance.deselectMedia(media)
        }

        /** Drops the whole selection and album state (for a screen that is going away). */
        fun reset() {
            MediaSelector.instance.reset(true)
        }

        /**
         * Makes the same selector call as deselectMedia and onMediaRemoved.
         */
        fun removeMedia(media: LocalMedia) {
            MediaSelector.instance.deselectMedia(media)
        }

        /** A page's own list of picked media changed: the album's selection follows it. */
        fun onMediasChanged(medias: List<LocalMedia>) = MediaSelector.instance.setSelectedMedia(medias)

        fun onMediaRemoved(media: LocalMedia) = MediaSelector.instance.deselectMedia(media)

        fun onMediaMoved(fromPosition: Int, toPosition: Int) = MediaSelector.instance.moveMedia(fromPosition, toPosition)
    }
}
