// Stand-in for SVGAPlayer (com.opensource.svgaplayer): not the real SDK; shows an SVGADrawable still and plays nothing, so a start ends at once in onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    /**
     * Defaults to true, so each stop clears the image. The still set by setVideoItem survives
     * startAnimation only when this is set to false first.
     */
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;

    public SVGAImageView(Context context) { super(context); }
    public SVGAImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getLoops() { return loops; }
    public void setLoops(int loops) { this.loops = loops; }
    public boolean getClearsAfterStop() { return clearsAfterStop; }
    public void setClearsAfterStop(boolean clearsAfterStop) { this.clearsAfterStop = clearsAfterStop; }
    public SVGACallback getCallback() { return callback; }
    public void setCallback(SVGACallback callback) { this.callback = callback; }
    public SVGAVideoEntity getVideoItem() { return videoItem; }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /**
     * With no video item it returns with no callback at all. Otherwise stopAnimation fires
     * onFinished before this method returns.
     */
    public void startAnimation() {
        if (videoItem == null) return;
        stopAnimation();
    }

    /**
     * frame is ignored. Only andPlay matters, and it follows startAnimation's rules.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) startAnimation();
    }

    /**
     * The image is cleared before the callback runs. onFinished fires even when nothing was
     * playing.
     */
    public void stopAnimation() {
        if (clearsAfterStop) setImageDrawable(null);
        if (callback != null) callback.onFinished();
    }

    /** Stops and drops the animation. */
    public void clear() {
        // onFinished fires first. setVideoItem(null) then clears the image even when
        // clearsAfterStop is false.
        stopAnimation();
        setVideoItem(null);
    }
}
