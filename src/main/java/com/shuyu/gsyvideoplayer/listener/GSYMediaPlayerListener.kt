// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): not the real library; only the members the app calls.
package com.shuyu.gsyvideoplayer.listener

/** What a player manager tells the view that plays through it. */
interface GSYMediaPlayerListener {
    fun onCompletion()
    fun onBackFullscreen()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoResume(seek: Boolean)
}
