/*
 * A full-size overlay holding a centred ProgressBar. show adds it to a parent and dismiss removes
 * it. A tap on the overlay dismisses it unless setCancelable(false) was called. Both setters
 * return this, so they can be chained before show.
 */
package im.zego.ktv.chorus.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A loading spinner laid over a parent view until {@link #dismiss()}; optionally dims what is under it. */
public class ProcessView extends FrameLayout {
    private boolean showShade = true;
    private boolean cancelable = true;

    public ProcessView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Because it is clickable, the overlay consumes taps, and the views under it do not get
        // them.
        setClickable(true);
        setOnClickListener(v -> {
            if (cancelable) dismiss();
        });
    }

    public ProcessView setIsShowShade(boolean showShade) {
        this.showShade = showShade;
        return this;
    }

    public ProcessView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show(ViewGroup parent) {
        // Once it is attached, a second show is ignored, so a changed shade setting only takes
        // effect after dismiss.
        if (getParent() != null) return;
        // The shade flag is read here, so setIsShowShade must come before show.
        setBackgroundColor(showShade ? Color.parseColor("#66000000") : Color.TRANSPARENT);
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
