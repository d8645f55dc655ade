package app.anim.svgapool

/** Playback of one [SvgaPool.play]: each frame, the end, or a file that could not be decoded. */
interface SvgaCallback {
    fun onStep(i: Int)
    fun onComplete()
    fun onFail()
}
