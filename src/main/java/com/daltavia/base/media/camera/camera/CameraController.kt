/*
 * Declares the operations a camera backend offers: start, stop, pause and resume, delivering
 * frames to a FrameListener, submitting frames, binding a preview TextureView, overlay, zoom, and
 * still capture that reports success and the image size.
 */
package com.daltavia.base.media.camera.camera

import android.graphics.Bitmap
import android.view.TextureView
import frame.VideoFrame

interface CameraController {
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun isRunning(): Boolean
    fun setFrameListener(listener: FrameListener?)
    fun submitFrame(frame: VideoFrame): Boolean
    fun bindTextureView(textureView: TextureView?)
    fun setOverlay(bitmap: Bitmap?)
    fun setZoomLevel(level: Int)
    fun takePicture(filePath: String?, saveBitmap: (success: Boolean, width: Int, height: Int) -> Unit)
}
