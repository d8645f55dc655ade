// Stand-in for SVGAPlayer (com.opensource.svgaplayer): not the real SDK; there is no SVGA decoder, so every decode ends in onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);
        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) { this.context = context; }

    /** Decodes the asset [name]; the answer comes on the main thread, as the SDK's does. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onError);
    }

    /** Decodes the file at [url]; as [decodeFromAssets], no decoder: onError. */
    public void decodeFromURL(java.net.URL url, ParseCompletion callback) {
        decodeFromAssets(String.valueOf(url), callback);
    }
}
