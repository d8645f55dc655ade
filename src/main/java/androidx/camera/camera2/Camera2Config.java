// Stand-in for CameraX's Camera2 binding (androidx.camera.camera2): not the real library, which this build's
// registry does not serve; see androidx.camera.core.CameraXConfig.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() { return CameraXConfig.Builder.fromConfig(null).build(); }
}
