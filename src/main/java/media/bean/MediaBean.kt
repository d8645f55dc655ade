/*
 * Pairs a view type, defaulting to 1, with an optional picked LocalMedia.
 */
package media.bean

import com.luck.picture.lib.entity.LocalMedia

data class MediaBean(var viewType: Int = 1,
                     var media: LocalMedia? = null) {

    companion object {
    }
}
