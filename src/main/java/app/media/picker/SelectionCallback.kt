package app.media.picker

import com.luck.picture.lib.entity.LocalMedia

/** Told the current selection: on each change while notifyOnChange is on, and when the album finishes. */
interface SelectionCallback {
    fun onMediaCheckedChanged(medias: List<LocalMedia>)
}
