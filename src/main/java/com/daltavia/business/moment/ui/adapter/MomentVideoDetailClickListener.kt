/*
 * Click handler for a moment's video that stops the inline player for this item, then passes the
 * moment, its list position, the playback offset and whether it was playing to the item's
 * video-detail listener.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import video.manager.VideoPlayerManager

class MomentVideoDetailClickListener(private val momentType: MomentType, private val position: Int) : NoDoubleClickListener(1000L) {

    override fun onNoDoubleClick(view: View?) {
        // With no moment on the item, the click does nothing; with no detail listener, only the
        // player is stopped.
        momentType.moment?.let { moment ->
            // Stop the inline player before opening the video detail
            VideoPlayerManager.get(momentType.videoManagerKey).player?.stop()
            // Both values are read after stop(); a missing binding or video view yields offset 0
            // and not playing.
            momentType.videoDetailListener?.onVideoDetail(
                moment,
                position,
                momentType.binding?.videoView?.currentPositionWhenPlaying ?: 0,
                momentType.binding?.videoView?.isInPlayingState == true,
            )
        }
    }
}
