/*
 * A custom-drawn two-state toggle with no animation. A click flips the state through toggleSwitch,
 * which redraws the view and notifies two separate listener slots, one for each listener
 * interface. Drawing reads only the state and the two track colours, so every change to these is
 * followed by invalidate. The default size is 44 by 24 dp unless the measure spec constrains it.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** An on/off switch: a rounded track with a round thumb. A tap flips it and tells the listeners. */
public class UiKitSwitchButton extends View {
    /**
     * Two listener interfaces carry the same on/off news. Each has its own slot, and both are
     * called on every change, this one first.
     */
    public interface OnStateChangedListener {
        void onSwitchOn(UiKitSwitchButton button);
        void onSwitchOff(UiKitSwitchButton button);
    }

    public interface OnStateChangeListener {
        void onStateOn(UiKitSwitchButton view);
        void onStateOff(UiKitSwitchButton view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener changedListener;
    private OnStateChangeListener changeListener;
    private int onColor = Color.parseColor("#FF61A1");
    private int offColor = Color.parseColor("#E5E5E5");

    public UiKitSwitchButton(Context context) { this(context, null); }

    public UiKitSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The lambda reads opened at click time, so each click asks for the opposite of the
        // current state.
        setOnClickListener(v -> toggleSwitch(!opened));
    }

    public boolean isOpened() { return opened; }

    /** Sets the state; a change is reported to the listeners. */
    public void toggleSwitch(boolean on) {
        // Setting the current state again returns early, with no redraw and no callbacks.
        if (opened == on) return;
        opened = on;
        invalidate();
        if (changedListener != null) { if (on) changedListener.onSwitchOn(this); else changedListener.onSwitchOff(this); }
        if (changeListener != null) { if (on) changeListener.onStateOn(this); else changeListener.onStateOff(this); }
    }

    public void setOnStateChangedListener(OnStateChangedListener l) { changedListener = l; }
    public OnStateChangeListener getOnStateChangeListener() { return changeListener; }
    public void setOnStateChangeListener(OnStateChangeListener l) { changeListener = l; }
    public void setColors(int on, int off) { onColor = on; offColor = off; invalidate(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the spec fixes or caps it. For example, at density
        // 3 the default is 132 by 72 px, and an AT_MOST width of 100 px gives a width of 100.
        setMeasuredDimension(resolveSize((int) (44 * d), widthMeasureSpec), resolveSize((int) (24 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, so the track's ends are semicircles, and the
        // thumb's centre sits r in from the chosen end.
        float h = getHeight(), w = getWidth(), r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? onColor : offColor);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb radius is r minus a tenth of the height. For example, with h = 72 px, r = 36
        // and the thumb radius is 28.8, centred at x = 36 when off or w - 36 when on.
        float inset = h * 0.1f;
        canvas.drawCircle(opened ? w - r : r, r, r - inset, paint);
    }
}
