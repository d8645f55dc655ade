/*
 * Receives CameraX analysis images, turns each into NV21 bytes and hands a VideoFrame to every
 * registered FrameListener. When setOverlay has stored a bitmap's bytes, analyze sends those bytes
 * with rotation 0 instead of camera data. Otherwise YUV_420_888 images are copied through the crop
 * rectangle by copyCroppedPlanes, and NV21 images are joined plane by plane by toNv21. The image
 * is closed only after every consumer has returned.
 */
package com.daltavia.base.media.camera.frame

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ImageFormat
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import bitmaputil.BitmapConverter
import base.media.camera.CameraLog
import cameratype.CameraFacing
import cameratype.PixelFormat
import frame.FrameListener
import frame.VideoFrame
import java.util.concurrent.CopyOnWriteArrayList

/**
 * lensFacing is compared only with CameraSelector.LENS_FACING_FRONT, and any other value is
 * reported as BACK.
 */
public class MlFrameAnalyzer(private var lensFacing: Int) : ImageAnalysis.Analyzer {

    private val tag = MlFrameAnalyzer::class.java.simpleName

    /**
     * This rises by one on each analyze call that builds a frame, so the first frame has index 0.
     * Neither release nor clearConsumers resets it.
     */
    private var frameIndex: Int = 0
    /**
     * The list is copy-on-write, so adding or clearing consumers from another thread does not
     * disturb a delivery loop that is already running.
     */
    private val consumers = CopyOnWriteArrayList<FrameListener>()

    // overlay
    private var overlayBuffer: ByteArray? = null
    /**
     * These are set together with overlayBuffer and reset to 0 when the overlay is removed.
     */
    private var overlayWidth: Int = 0
    private var overlayHeight: Int = 0

    fun addConsumer(consumer: FrameListener) {
        consumers.add(consumer)
    }

    fun release() {
        clearConsumers()
        overlayBuffer = null
    }

    /**
     * 按 plane 顺序将三个 plane 的数据拼接为一个 byte array
     */
    private fun ImageProxy.toNv21(): ByteArray {
        // Y数组
        val yByteArray = ByteArray(planes[0].buffer.remaining())
        // get copies the remaining bytes and moves the buffer position to its limit.
        planes[0].buffer.get(yByteArray)
        //UV
        val vByteArray = ByteArray(planes[1].buffer.remaining())
        planes[1].buffer.get(vByteArray)

        val uByteArray = ByteArray(planes[2].buffer.remaining())
        planes[2].buffer.get(uByteArray)

        // The result's size is the sum of the three planes' remaining bytes, with no regard to
        // strides or the crop rectangle.
        return yByteArray + vByteArray + uByteArray
    }

    /**
     * 仅用于处理 YUV_420_888 格式的图片
     * 将裁剪后的图片数据 dumpy 到用于 分析处理的 byte array 中
     */
    private fun ImageProxy.copyCroppedPlanes(output: ByteArray) {
        // This writes all Y rows first, then interleaves the chroma samples. For a 640x480 crop, Y
        // fills indexes 0..307199, V goes to even indexes from 307200 and U to odd ones from
        // 307201, 76800 samples each.
        val imageCrop = cropRect
        val imageWidth = imageCrop.width()
        val imageHeight = imageCrop.height()

        val planes = planes
        var outputStride = 1
        var outputOffset = 0
        // This scratch row is sized by the Y plane's row stride and must hold each strided chroma
        // row that is read.
        val rowData = ByteArray(planes[0].rowStride)
        for (planeIndex in planes.indices) {
            when (planeIndex) {
                0 -> {
                    outputStride = 1
                    outputOffset = 0
                }
                1 -> {
                    outputStride = 2
                    outputOffset = imageWidth * imageHeight + 1
                }
                2 -> {
                    outputStride = 2
                    outputOffset = imageWidth * imageHeight
                }
            }
            val planeBuffer = planes[planeIndex].buffer
            val rowStride = planes[planeIndex].rowStride
            val pixelStride = planes[planeIndex].pixelStride
            // 色度 plane 的宽高与裁剪偏移减半
            val shift = if (planeIndex == 0) 0 else 1
            val planeWidth = imageWidth shr shift
            val planeHeight = imageHeight shr shift
            // This jumps to the crop's top-left sample in the plane, with chroma coordinates
            // halved: crop left 10 and top 4 become chroma column 5 and row 2.
            planeBuffer.position(
                rowStride * (imageCrop.top shr shift) +
                        pixelStride * (imageCrop.left shr shift)
            )
            for (row in 0 until planeHeight) {
                val length: Int
                if (pixelStride == 1 && outputStride == 1) {
                    length = planeWidth
                    planeBuffer[output, outputOffset, length]
                    outputOffset += length
                } else {
                    // Reading stops at the last needed sample: a width of 320 with pixel stride 2
                    // reads 639 bytes, which keeps the final row inside the buffer.
                    length = (planeWidth - 1) * pixelStride + 1
                    planeBuffer[rowData, 0, length]
                    for (col in 0 until planeWidth) {
                        output[outputOffset] = rowData[col * pixelStride]
                        outputOffset += outputStride
                    }
                }
                // The jump to the next row is skipped after the last row, where the new position
                // could pass the buffer's limit.
                if (row < planeHeight - 1) {
                    planeBuffer.position(planeBuffer.position() + rowStride - length)
                }
            }
        }
    }

    fun clearConsumers() {
        consumers.clear()
    }

    fun setOverlay(bitmap: Bitmap?) {
        if (bitmap != null) {
            overlayBuffer = BitmapConverter.toByteArray(bitmap)
            // The buffer holds the bitmap's rows as they are, so its width is the bitmap's.
            overlayWidth = bitmap.width
            overlayHeight = bitmap.height
            CameraLog.logger.d(tag, "setOverlay :: add overlay : format = ${bitmap.config}, buffer remain = ${overlayBuffer?.size}(${bitmap.width * bitmap.height * 4})")
            // The bitmap is recycled here, so callers must not use it after passing it in.
            bitmap.recycle()
        } else {
            CameraLog.logger.d(tag, "setOverlay :: remove overlay")
            overlayBuffer = null
            overlayWidth = 0
            overlayHeight = 0
        }
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun analyze(image: ImageProxy) {
        // The overlay is read once into a local, so a concurrent setOverlay cannot switch sources
        // in the middle of one frame.
        val overlay = overlayBuffer
        val imageBytes: ByteArray

        val width: Int
        val height: Int
        val rotation: Int

        if (overlay != null) {
            imageBytes = overlay
            width = overlayWidth
            height = overlayHeight
            rotation = 0
            CameraLog.logger.v(tag, "analyze : OVERLAY : width = ${overlayWidth}, height = ${overlayHeight}")
        } else {
            width = image.width
            height = image.height
            rotation = image.imageInfo.rotationDegrees

            CameraLog.logger.v(
                tag, "analyze :: CAMERA : " +
                        "width = ${width}, height = ${height}" +
                        "，rotation = ${rotation}, facing = ${lensFacing}, " +
                        "raw format = 0x${image.format.toString(16)}"
            )

            imageBytes = when (image.format) {
                ImageFormat.YUV_420_888 -> {
                    // This holds a full Y plane plus half-resolution chroma, so 640x480 needs
                    // 460800 bytes.
                    val wrapped = ByteArray(width * height * 3 / 2)
                    image.copyCroppedPlanes(wrapped)
                    wrapped
                }
                ImageFormat.NV21 -> image.toNv21()
                else -> throw RuntimeException("UnSupport Image Format 0x${image.format.toString(16)}")
            }
        }

        val frame = VideoFrame(
            index = frameIndex++, timestamp = System.currentTimeMillis(),
            width = width, height = height, bytes = imageBytes,
            rotation = rotation,
            facing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) CameraFacing.FRONT
            else CameraFacing.BACK,

            format = PixelFormat.NV21,

            isOverlay = overlay != null
        )
        // Consumers run one after another on the analyzer's thread.
        consumers.forEach { it.onFrame(frame) }

        image.close()
    }
}
