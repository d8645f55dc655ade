// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): not the real library; only the members the app calls.
package com.shuyu.gsyvideoplayer.utils

/** How videos are scaled in their view, for every player. */
object GSYVideoType {
    private var showType = 0

    @JvmStatic
    fun setShowType(type: Int) { showType = type }

    @JvmStatic
    fun getShowType(): Int = showType
}
