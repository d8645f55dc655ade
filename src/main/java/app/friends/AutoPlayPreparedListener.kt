/*
 * Marks a list's player as prepared once the video view reports it is ready. MomentAutoPlayHelper
 * attaches this right after starting an auto-play.
 */
package app.friends

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import momentlog.logger
import video.manager.VideoPlayerManager

class AutoPlayPreparedListener(
    private val helper: MomentAutoPlayHelper,
    private val player: VideoPlayerManager,
) : GSYSampleCallBack() {
    override fun onPrepared(
        url: String?,
        vararg objects: Any?,
    ) {
        super.onPrepared(url, *objects)
        logger.d(helper.TAG, "autoPlayVideo :: onPrepared,curPlayerManager=${player.currentPlayerManager()}")
        // Sets the prepared flag on the manager that startAutoPlay passed in.
        player.setPrepared(true)
    }
}
