package com.daltavia.base.media.camera.camera

import cameratype.CameraFacing

/**
 * 相机配置
 */
data class CameraConfig(
    val width: Int = 720,
    val height: Int = 1280,
    val facing: CameraFacing = CameraFacing.FRONT
)
