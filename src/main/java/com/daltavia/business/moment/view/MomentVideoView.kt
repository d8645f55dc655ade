package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import imageload.ImageLoader

/** The video of a moment card: its cover until it plays; lists start it when it scrolls into view. */
class MomentVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GSYVideoPlayer(context, attrs) {

    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(cover, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setUp(videoUrl: String?, coverUrl: String?) {
        url = videoUrl
        currentState = CURRENT_STATE_NORMAL
        ImageLoader.load(cover, coverUrl)
    }
}
