// Stand-in for CameraX (androidx.camera.core): not the real library, which this build's registry does not serve;
// the use case that hands camera images to an analyzer.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
