package rtclistener

/** Told when the first local video frame has been captured. */
fun interface FirstLocalFrameListener {
    fun onFirstLocalFrame(width: Int, height: Int)
}
