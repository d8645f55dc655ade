// Stand-in for CameraX (androidx.camera.core): not the real library, which this build's registry does not serve;
// the configuration CameraX starts with, here with nothing in it: there is no camera.
package androidx.camera.core;

public final class CameraXConfig {
    CameraXConfig() {
    }

    /** Lets the Application give CameraX its configuration. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    public static final class Builder {
        private Builder() {
        }

        public static Builder fromConfig(CameraXConfig config) { return new Builder(); }

        public CameraXConfig build() { return new CameraXConfig(); }
    }
}
