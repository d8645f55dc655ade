// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): not the real library; only the members the app calls.
package com.shuyu.gsyvideoplayer.listener

/** Player callbacks with empty defaults; override the ones needed. */
open class GSYSampleCallBack {
    open fun onPrepared(url: String?, vararg objects: Any?) {}
}
