package app.media.picker

import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import com.luck.picture.lib.entity.LocalMedia

/** A preview page: asked to play a video item in place, and told when the album finishes. */
interface MediaPageListener {
    fun onStartPlayVideo(videoView: VideoView, ivPlay: ImageView, photoView: View, media: LocalMedia) {}
    fun onPhotoAlbumFinish() {}
}
