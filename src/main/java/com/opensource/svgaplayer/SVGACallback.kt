package com.opensource.svgaplayer

/** Playback events of an SVGA animation view. */
interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
