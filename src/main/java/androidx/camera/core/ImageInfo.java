// Stand-in for CameraX (androidx.camera.core): not the real library, which this build's registry does not serve;
// what is known of one camera image.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
