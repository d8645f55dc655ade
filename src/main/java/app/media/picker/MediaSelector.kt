/*
 * Keeps one shared media-selection state (folders cached per page, the chosen folder, the current
 * or previewed item, and an ordered selection) and sends each change to registered listeners and
 * callbacks. loadFolders fills the per-page cache from LocalMediaLoader, and selectFolder then
 * pushes the chosen folder's items to pages 0 to 2. selectMedia and deselectMedia keep the
 * selection to one mime type, with a count limit that depends on that type. dispatchResult hands
 * the selection to onResult if it is set, otherwise to the callbacks and finish listeners; reset
 * clears per-session state between uses.
 */
package app.media.picker

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import app.env.ToastUtils
import app.resources.ui.ResourceIdsIds
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.listener.OnQueryDataResultListener
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.model.LocalMediaLoader
import com.cydanix.core.common.data.moment.MomentAiTemplate
import java.util.concurrent.CopyOnWriteArrayList

class MediaSelector {

    var keepSelection: Boolean = false
    /**
     * Mime type shared by the whole selection, as returned by PictureMimeType.getMimeType; 0 means
     * no type is fixed yet, so any media passes the checks.
     */
    var selectedMediaType: Int = 0

    /**
     * Order matters because moveMedia reorders this list and getSelectedIndex reports positions in
     * it.
     */
    private val selectedMedia: MutableList<LocalMedia> = mutableListOf()
    /**
     * Copy-on-write lists let a listener add or remove listeners during a forEach without a
     * ConcurrentModificationException.
     */
    private val listeners: CopyOnWriteArrayList<MediaSelectListener> = CopyOnWriteArrayList()
    private val pageListeners = CopyOnWriteArrayList<MediaPageListener>()
    /**
     * Null means the page is not loaded yet. After reset the keys are gone, and loadFolders treats
     * a missing key the same as null.
     */
    private val foldersByPage = mutableMapOf<Int, List<LocalMediaFolder>?>(
        0 to null,
        1 to null,
        2 to null,
    )

    var currentFolderName: String? = null
        private set
    private var currentMedia: LocalMedia? = null
    var currentPosition: Int = -1
        private set
    /**
     * With -1 no cache key matches, so getCurrentList returns an empty list.
     */
    private var currentPageIndex: Int = -1
    var isPreviewing: Boolean = false

    /**
     * When true, each select, deselect and move also sends the whole selection to mediaCallback.
     */
    var notifyOnChange: Boolean = false
    var mediaCallback: SelectionCallback? = null
    var secondaryCallback: SelectionCallback? = null

    /**
     * When set, dispatchResult calls only this and skips every other callback and listener.
     */
    var onResult: ((List<LocalMedia>) -> Unit)? = null

    var template: MomentAiTemplate? = null
    var templates: List<MomentAiTemplate>? = null
    private var isShowOriginal = true

    var showCamera = true
    var filterGif = true

    /**
     * A cache hit only rebinds listeners and does not call selectFolder. A miss queries
     * asynchronously, and on completion it filters, caches, binds and then selects.
     */
    fun loadFolders(activity: FragmentActivity, page: Int) {
        foldersByPage[page]?.let { cached ->
            listeners.forEach {
                it.onBindFolders(page, cached)
            }
            return
        }
        // Media type requested from the loader for this page
        val resourceType = when(page) {
            1 -> 2
            2 -> 1
            else -> 0
        }
        // showCamera is read from the shared instance, not from this object.
        LocalMediaLoader(activity, PictureSelectionConfig().apply { chooseMode = resourceType; isCamera = instance.showCamera; isGif = true }).loadAllMedia(onLoaded {
            for (folder in it) {
                if (!filterGif) {
                    folder.data = folder.data.filter { item ->
                        PictureMimeType.getMimeType(item.mimeType) != 2
                    }.toMutableList()
                }
            }
            // Only the first load picks a default, the first folder returned; later loads keep the
            // chosen name so all pages show the same folder.
            if (currentFolderName == null && it.size > 0) {
                currentFolderName = it[0].name
            }

            foldersByPage[page] = it
            listeners.forEach { listener ->
                listener.onBindFolders(page, it)
            }
            selectFolder(page, currentFolderName)
        })
    }

    private fun onLoaded(block: (List<LocalMediaFolder>) -> Unit) = object : OnQueryDataResultListener<LocalMediaFolder>() {
        override fun onComplete(data: MutableList<LocalMediaFolder>) = block(data)
    }

    /**
     * The given page is served first, then the other two pages; a page that is not loaded reports
     * null items.
     */
    fun selectFolder(page: Int, folderName: String?) {
        doSelectFolder(page, folderName)
        for (item in 0 until 3) {
            if (item != page) {
                doSelectFolder(item, folderName)
            }
        }
    }

    fun doSelectFolder(page: Int, folderName: String?) {
        currentFolderName = folderName
        // If several folders share the name, findLast picks the last one.
        val folder = foldersByPage[page]?.findLast { it.name == currentFolderName }
        listeners.forEach {
            it.onFolderSelected(page, folderName, folder?.data)
        }
    }

    fun notifyFoldersBound(page: Int) {
        foldersByPage[page]?.let {  folers ->
            listeners.forEach {
                it.onBindFolders(page, folers)
            }
        }
    }

    /**
     * Example: page 1 with folder "A" returns the items of the last folder named "A" on page 1, or
     * a new empty list if page 1 is not loaded.
     */
    fun getCurrentList(): List<LocalMedia> {
        return when {
            isPreviewing -> selectedMedia
            else -> foldersByPage[currentPageIndex]?.findLast { it.name == currentFolderName }?.data ?: mutableListOf()
        }
    }

    fun getCurrentMedia(): LocalMedia? {
        return currentMedia
    }

    fun setCurrentMedia(position: Int, media: LocalMedia, pageIndex: Int = currentPageIndex) {
        this.currentPosition = position
        this.currentMedia = media
        this.currentPageIndex = pageIndex
    }

    fun notifyStartPlayVideo(videoView: VideoView, ivPlay: ImageView, photoView: View, media: LocalMedia) {
        pageListeners.forEach {
            it.onStartPlayVideo(videoView, ivPlay, photoView, media)
        }
    }

    fun getIsShowOriginal(): Boolean {
        return this.isShowOriginal
    }

    /**
     * getCurrentList switches to the selection from here on; reset clears the flag only when it
     * also clears the selection.
     */
    fun setPreviewMedia(position: Int, media: LocalMedia, showOriginal: Boolean = true) {
        this.currentPosition = position
        this.currentMedia = media
        this.isPreviewing = true
        this.isShowOriginal = showOriginal
    }

    /**
     * Returns the live list, not a copy.
     */
    fun getSelectedMedia(): List<LocalMedia> {
        return selectedMedia
    }

    /** Replaces the selection with a copy of medias (which may be the selection itself). */
    fun setSelectedMedia(medias: List<LocalMedia>) {
        // The copy is taken before clear; otherwise passing the selection itself would empty the
        // source before addAll.
        val copy = medias.toList()
        selectedMedia.clear()
        selectedMedia.addAll(copy)
    }

    /**
     * toPosition indexes the list after removal: moving 0 to 2 in [a,b,c] gives [b,c] and then
     * [b,c,a]. Bad indices throw before any listener is told.
     */
    fun moveMedia(fromPosition: Int, toPosition: Int) {
        val item = selectedMedia.removeAt(fromPosition)
        selectedMedia.add(toPosition, item)
        listeners.forEach {
            it.onMediaSelectedPositionChanged(item, fromPosition, toPosition)
        }
        if (notifyOnChange) {
            mediaCallback?.onMediaCheckedChanged(selectedMedia)
        }
    }

    fun getSelectedIndex(media: LocalMedia): Int {
        return selectedMedia.indexOf(media)
    }

    fun addListener(listener: MediaSelectListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: MediaSelectListener) {
        listeners.remove(listener)
    }

    fun addPageListener(listener: MediaPageListener) {
        pageListeners.add(listener)
    }

    fun removePageListener(listener: MediaPageListener) {
        pageListeners.remove(listener)
    }

    fun isSelected(media: LocalMedia): Boolean {
        return selectedMedia.contains(media)
    }

    /**
     * Example: with type 1, maxSelectNum 9 and nine items chosen, a new item of type 1 is refused;
     * for any other type, one item is the limit.
     */
    fun canSelect(media: LocalMedia): Boolean {
        return selectedMediaType == 0 || isSelected(media) || (
            PictureMimeType.getMimeType(media.mimeType) == selectedMediaType && when (selectedMediaType) {
                1 -> selectedMedia.size < maxSelectNum
                else -> selectedMedia.size < 1
            }
        )
    }

    /**
     * Applies the same rules as canSelect, but shows a toast that explains each refusal.
     */
    fun checkSelectLimit(media: LocalMedia): Boolean {
        if (selectedMediaType == 0 || isSelected(media)) {
            return true
        }
        if (PictureMimeType.getMimeType(media.mimeType) != selectedMediaType) {
            ToastUtils.showToastRes(ResourceIdsIds.select_type_mismatch)
            return false
        }
        if (selectedMediaType == 1) {
            if (selectedMedia.size >= maxSelectNum) {
                // The message has maxSelectNum formatted into it.
                ToastUtils.showToast("\u6700\u591a\u9009\u62e9${maxSelectNum}\u4e2a\u7d20\u6750")
            }
            return selectedMedia.size < maxSelectNum
        }
        if (selectedMedia.size >= 1) {
            ToastUtils.showToastRes(ResourceIdsIds.single_item_limit)
        }
        return selectedMedia.size < 1
    }

    fun toggleCurrentMedia() {
        val media = currentMedia ?: return
        toggleMedia(media)
    }

    fun toggleMedia(media: LocalMedia) {
        if (isSelected(media)) {
            deselectMedia(media)
        } else {
            selectMedia(media)
        }
    }

    fun selectMedia(media: LocalMedia): Boolean {
        // checkSelectLimit runs first so that the user sees the reason for a refusal.
        if (!checkSelectLimit(media) || !canSelect(media)) {
            return false
        }
        if (selectedMedia.isEmpty()) {
            // The first item fixes the type that later checks compare against.
            selectedMediaType = PictureMimeType.getMimeType(media.mimeType)
        }
        selectedMedia.add(media)
        listeners.forEach {
            it.onMediaSelected(media)
        }
        if (notifyOnChange) {
            mediaCallback?.onMediaCheckedChanged(selectedMedia)
        }
        return true
    }

    fun deselectMedia(media: LocalMedia) {
        // Removing media that is not selected still notifies listeners. Emptying the selection
        // resets the type to 0.
        selectedMedia.remove(media)
        if (selectedMedia.size <= 0) {
            selectedMediaType = 0
        }
        listeners.forEach {
            it.onMediaUnSelected(media)
        }
        if (notifyOnChange) {
            mediaCallback?.onMediaCheckedChanged(selectedMedia)
        }
    }

    fun notifyAlbumFinish() {
        listeners.forEach {
            it.onPhotoAlbumFinish()
        }
    }

    fun dispatchResult() {
        onResult?.let {
            // Passes the live selection, not a copy.
            it.invoke(selectedMedia)
            return
        }
        mediaCallback?.onMediaCheckedChanged(selectedMedia)
        secondaryCallback?.onMediaCheckedChanged(selectedMedia)
        listeners.forEach {
            it.onPhotoAlbumFinish()
        }
        pageListeners.forEach {
            it.onPhotoAlbumFinish()
        }
    }

    /**
     * Listeners and options are always cleared, but page listeners stay registered. The selection
     * survives only when keepSelection is true and force is false, and keepSelection is cleared
     * with the selection.
     */
    fun reset(force: Boolean = false) {
        if (force || !keepSelection) {
            selectedMediaType = 0
            selectedMedia.clear()
            isPreviewing = false
            keepSelection = false
        }
        foldersByPage.clear()
        listeners.clear()
        mediaCallback = null
        secondaryCallback = null
        notifyOnChange = false
        // Clearing this makes the next loadFolders default to the first folder again.
        currentFolderName = null
        isShowOriginal = true
        template = null
        templates = null
        showCamera = true
        filterGif = true
        onResult = null
    }

    companion object {
        val instance: MediaSelector = InstanceHolder.selector

        /**
         * Shared by every instance, and it limits only type 1.
         */
        var maxSelectNum = 9
    }

    private object InstanceHolder {
        val selector = MediaSelector()
    }
}
