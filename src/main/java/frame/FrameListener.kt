/*
 * Callback interface through which a producer hands over video frames.
 */
package frame

/** 视频帧监听。 */
interface FrameListener {
    fun onFrame(frame: VideoFrame)
}
