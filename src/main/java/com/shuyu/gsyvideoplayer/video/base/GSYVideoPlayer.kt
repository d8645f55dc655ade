// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): not the real library, and it decodes no video
// (there is no media engine on the JVM): its start button only moves it to the playing state and reports it prepared.
package com.shuyu.gsyvideoplayer.video.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

open class GSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), GSYMediaPlayerListener {

    /** 0 normal, 2 playing, 5 paused, 6 completed, 7 error. */
    var currentState = CURRENT_STATE_NORMAL
        protected set
    var url: String? = null
    private var callBack: GSYSampleCallBack? = null
    private val startButton = View(context).also {
        addView(it)
        it.setOnClickListener { startPlayLogic() }
    }

    fun getStartButton(): View = startButton

    fun setVideoAllCallBack(callBack: GSYSampleCallBack?) { this.callBack = callBack }

    open fun startPlayLogic() {
        currentState = CURRENT_STATE_PLAYING
        callBack?.onPrepared(url)
    }

    override fun onCompletion() { currentState = CURRENT_STATE_AUTO_COMPLETE }
    override fun onBackFullscreen() {}
    override fun onVideoPause() { if (currentState == CURRENT_STATE_PLAYING) currentState = CURRENT_STATE_PAUSE }
    override fun onVideoResume() = onVideoResume(true)
    override fun onVideoResume(seek: Boolean) { if (currentState == CURRENT_STATE_PAUSE) currentState = CURRENT_STATE_PLAYING }

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PAUSE = 5
        const val CURRENT_STATE_AUTO_COMPLETE = 6
        const val CURRENT_STATE_ERROR = 7
    }
}
