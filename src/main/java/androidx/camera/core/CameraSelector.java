// Stand-in for CameraX (androidx.camera.core): not the real library, which this build's registry does not serve;
// which camera (front or back) to use.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }
}
