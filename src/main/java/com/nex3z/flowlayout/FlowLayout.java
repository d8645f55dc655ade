// Stand-in for FlowLayout (com.nex3z:flow-layout, not served here): not the real library; it lays its children out in
// rows from the left, starting a new row when the next child would pass the right edge.
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Children are placed edge to edge with no spacing. measureChild is used, so child margins are not
 * counted.
 */
public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) { this(context, null); }

    public FlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width no row ever wraps. Otherwise the row limit is the offered
        // width less the horizontal padding.
        int max = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowH = 0, h = 0, w = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a child wider than max from opening an empty row. It takes a
            // row of its own. Example: with max 100 and widths 60, 50, 30, the 50 wraps
            // (60+50=110) and the 30 joins it (50+30=80).
            if (x > 0 && x + c.getMeasuredWidth() > max) { h += rowH; x = 0; rowH = 0; }
            x += c.getMeasuredWidth();
            rowH = Math.max(rowH, c.getMeasuredHeight());
            w = Math.max(w, x);
        }
        // Height adds the last row's rowH, which the loop never adds to h. The width is the widest
        // row.
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + rowH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are recomputed from the actual bounds. max is the right content edge in local
        // coordinates, so the rows match onMeasure's only when the laid-out width equals the
        // measured one.
        int max = r - l - getPaddingRight(), x = getPaddingLeft(), y = getPaddingTop(), rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            // The wrap rule mirrors onMeasure. The x > getPaddingLeft() test keeps an oversized
            // first child on the first row.
            if (x > getPaddingLeft() && x + c.getMeasuredWidth() > max) { y += rowH; x = getPaddingLeft(); rowH = 0; }
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            x += c.getMeasuredWidth();
            rowH = Math.max(rowH, c.getMeasuredHeight());
        }
    }
}
