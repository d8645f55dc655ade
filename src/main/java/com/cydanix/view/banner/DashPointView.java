/*
 * Custom view that draws a row of rounded bars, one per page, from count and selected alone.
 * onMeasure sizes the row from the point sizes and spacing plus padding. onDraw lays the bars out
 * left to right with the same arithmetic, so the drawn row fits the measured width. Size setters
 * request a new layout, while colour setters only redraw.
 */
package com.cydanix.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Page dots for a {@link Banner}: the selected page is a pill of maxPointWidth, the others dots of pointWidth. */
public class DashPointView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Defaults are given in dp and converted with the display density, whereas the setters take
     * values in pixels.
     */
    private int pointWidth = dp(6);
    private int pointHeight = dp(6);
    private int maxPointWidth = dp(12);
    private int pointSpace = dp(4);
    private int pointColor = Color.parseColor("#80FFFFFF");
    private int pointSelectColor = Color.WHITE;
    private int count;
    private int selected;

    public DashPointView(Context context) {
        this(context, null);
    }

    public DashPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(int v) {
        // Rounds density-scaled dp to whole pixels. For example, 6 dp at density 2.75 gives 16.5,
        // which rounds to 17.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public int getPointWidth() { return pointWidth; }
    public void setPointWidth(int w) { pointWidth = w; requestLayout(); }
    public int getPointHeight() { return pointHeight; }
    public void setPointHeight(int h) { pointHeight = h; requestLayout(); }
    public int getMaxPointWidth() { return maxPointWidth; }
    public void setMaxPointWidth(int w) { maxPointWidth = w; requestLayout(); }
    public int getPointColor() { return pointColor; }
    public void setPointColor(int c) { pointColor = c; invalidate(); }
    public int getPointSelectColor() { return pointSelectColor; }
    public void setPointSelectColor(int c) { pointSelectColor = c; invalidate(); }

    /** Called by the banner when its pages change; one page or none shows no dots. */
    public void setPointCount(int count) {
        this.count = count;
        // Selection goes back to the first point, because the old index may lie beyond the new
        // count.
        selected = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedPosition(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the selected point is wide, so the width is count minus one normal points with
        // their gaps, plus one wide point. Example: 4 points with widths 6 and 12 and spacing 4
        // give 3 × (6 + 4) + 12 = 42 px, before padding.
        int w = count <= 1 ? 0 : (count - 1) * (pointWidth + pointSpace) + Math.max(maxPointWidth, pointWidth);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(pointHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) return;
        float x = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < count; i++) {
            // Taking the max keeps the selected point at least as wide as the others, even if
            // maxPointWidth is set smaller than pointWidth.
            int w = i == selected ? Math.max(maxPointWidth, pointWidth) : pointWidth;
            paint.setColor(i == selected ? pointSelectColor : pointColor);
            rect.set(x, top, x + w, top + pointHeight);
            // A corner radius of half the height rounds the ends fully, so normal points whose
            // width equals their height come out as circles.
            canvas.drawRoundRect(rect, pointHeight / 2f, pointHeight / 2f, paint);
            x += w + pointSpace;
        }
    }
}
