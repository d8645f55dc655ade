/*
 * Builds camera controllers: callers get the CameraController interface, while the object created
 * is always an MlCamera.
 */
package base.media.camera

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.daltavia.base.media.camera.camera.CameraConfig
import com.daltavia.base.media.camera.camera.CameraController
import com.daltavia.base.media.camera.camera.MlCamera
import processor.Processor

object CameraFactory {
    @JvmStatic
    fun createCamera(
        context: Context,
        lifecycle: LifecycleOwner?=null,
        processor: Processor?=null,
        config: CameraConfig = CameraConfig()
    ): CameraController {
        // Lifecycle and processor may stay null; config defaults to a fresh CameraConfig on each
        // call.
        return MlCamera(context, lifecycle, processor, config)
    }
}
