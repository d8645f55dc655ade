/*
 * Carries one video frame: raw pixel bytes with size, rotation, facing and format, plus texture id
 * and overlay flag. Index, timestamp, size and format are fixed at construction; bytes, rotation,
 * facing and texture fields may change. deepCopy gives the new frame its own byte array, so pixel
 * edits never reach the source.
 */
package frame

import cameratype.CameraFacing
import cameratype.PixelFormat

/**
 * 视频帧：原始像素数据及纹理信息。
 */
open class VideoFrame(
    // 通用原始数据
    val index:        Int   = 0,
    val timestamp:    Long  = 0,
    val width:        Int   = 0,
    val height:       Int   = 0,
    var bytes:        ByteArray = ByteArray(0),         // 当前帧原始像素
    var rotation:     Int   = 0,
    var facing:       CameraFacing = CameraFacing.FRONT,
    val format:       PixelFormat = PixelFormat.NV21,

    // 纹理信息
    var texId:            Int               = 0,
    var isOesTexture:     Boolean           = true,

    // 是否为叠加帧
    var isOverlay:    Boolean = false
) {
    /** 复制当前帧，像素数据深拷贝。 */
    fun deepCopy(): VideoFrame {
        // An empty source yields a new empty array instead of sharing the original one.
        val copiedBytes = if (bytes.isNotEmpty()) bytes.copyOf() else ByteArray(0)
        return VideoFrame(
            index, timestamp, width, height, copiedBytes, rotation, facing,
            format, texId, isOesTexture, isOverlay
        )
    }

    /**
     * Leaves out the pixel bytes and facing, so a logged frame stays short.
     */
    override fun toString(): String {
        return "VideoFrame(index = $index, ts = $timestamp, size = ${width}x$height, rotation = $rotation, " +
            "format = $format, texId = $texId, isOesTexture = $isOesTexture, isOverlay = $isOverlay)"
    }
}
