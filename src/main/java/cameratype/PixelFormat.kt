/*
 * Names the two pixel layouts a frame's raw bytes may use.
 */
package cameratype

// 像素格式
enum class PixelFormat {
    NV21, ARGB32
}
