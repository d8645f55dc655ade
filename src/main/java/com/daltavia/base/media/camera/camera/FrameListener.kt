/*
 * Callback that setFrameListener registers to receive VideoFrame objects from the camera.
 */
package com.daltavia.base.media.camera.camera

import frame.VideoFrame

/**
 * 帧监听
 */
interface FrameListener {
    fun onFrame(frame: VideoFrame)
}
