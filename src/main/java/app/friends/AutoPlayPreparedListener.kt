package app.friends

import cwl.aacurnyljqslusg_2
import momentlog.logger
import video.manager.VideoPlayerManager

class AutoPlayPreparedListener(
    private val helper: MomentAutoPlayHelper,
    private val player: VideoPlayerManager,
) : aacurnyljqslusg_2() {
    override fun onPrepared(
        url: String?,
        vararg objects: Any?,
    ) {
        super.onPrepared(url, *objects)
        logger.d(helper.TAG, "autoPlayVideo :: onPrepared,curPlayerManager=${player.currentPlayerManager()}")
        // Runs after the superclass handling, marking the shared player manager prepared once
        // playback is ready.
        player.setPrepared(true)
    }
}
