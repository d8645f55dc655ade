/*
 * Supplies CameraX with its configuration through CameraXConfig.Provider, returning the Camera2
 * default unchanged. @Keep stops code shrinking from removing this provider class.
 */
package com.daltavia.base.media.camera.camera

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

@Keep
class MlConfigProvider : CameraXConfig.Provider {
    @SuppressLint("UnsafeExperimentalUsageError")
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .build()
    }
}
