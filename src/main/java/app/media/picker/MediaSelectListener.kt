package app.media.picker

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder

/** A screen of the album following MediaSelector's folders and selection; page is the album page index. */
interface MediaSelectListener {
    fun onBindFolders(page: Int, folders: List<LocalMediaFolder>) {}
    fun onFolderSelected(page: Int, folderName: String?, medias: List<LocalMedia>?) {}
    fun onMediaSelected(media: LocalMedia) {}
    fun onMediaUnSelected(media: LocalMedia) {}
    fun onMediaSelectedPositionChanged(media: LocalMedia, fromPosition: Int, toPosition: Int) {}
    fun onPhotoAlbumFinish() {}
}
