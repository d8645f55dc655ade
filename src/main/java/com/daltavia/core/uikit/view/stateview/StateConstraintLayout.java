package com.daltavia.core.uikit.view.stateview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A ConstraintLayout whose background (and text colour) follows its state; see {@link StateBackground}. */
public class StateConstraintLayout extends ConstraintLayout {
    private final StateBackground state;

    public StateConstraintLayout(Context context) { this(context, null); }

    public StateConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = new StateBackground(this, attrs);
    }

    public int getNormalBackgroundColor() { return state.getNormalBackgroundColor(); }
    public void setNormalBackgroundColor(int color) { state.setNormalBackgroundColor(color); state.apply(); }
    public int getPressedBackgroundColor() { return state.getPressedBackgroundColor(); }
    public void setPressedBackgroundColor(int color) { state.setPressedBackgroundColor(color); state.apply(); }
    public void setUnableBackgroundColor(int color) { state.setUnableBackgroundColor(color); state.apply(); }
    public int getNormalStrokeColor() { return state.getNormalStrokeColor(); }
    public void setNormalStrokeColor(int color) { state.setNormalStrokeColor(color); state.apply(); }
    public void setPressedStrokeColor(int color) { state.setPressedStrokeColor(color); state.apply(); }
    public void setNormalStrokeWidth(int width) { state.setNormalStrokeWidth(width); state.apply(); }
    public void setNormalStrokeWidth(float width) { setNormalStrokeWidth(Math.round(width)); }
    public void setPressedStrokeWidth(int width) { state.setPressedStrokeWidth(width); state.apply(); }
    public void setPressedStrokeWidth(float width) { setPressedStrokeWidth(Math.round(width)); }
    /** Stroke colours for the normal, pressed and disabled states. */
    public void setStateStrokeColor(int normal, int pressed, int unable) { state.setNormalStrokeColor(normal); state.setPressedStrokeColor(pressed); state.setUnableStrokeColor(unable); state.apply(); }
    /** Stroke widths (px) for the normal, pressed and disabled states. */
    public void setStateStrokeWidth(int normal, int pressed, int unable) { state.setNormalStrokeWidth(normal); state.setPressedStrokeWidth(pressed); state.setUnableStrokeWidth(unable); state.apply(); }
    public void setRadius(float radius) { state.setRadius(radius); state.apply(); }
    public void setRound(boolean round) { state.setRound(round); state.apply(); }
}
