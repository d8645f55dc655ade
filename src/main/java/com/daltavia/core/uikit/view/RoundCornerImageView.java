/*
 * Clips the drawn image to a rounded rectangle the size of the view, with a corner radius fixed
 * when the view is built.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose content is clipped to rounded corners (8dp). */
public class RoundCornerImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundCornerImageView(Context context) { this(context, null); }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, computed once; at density 3 this is 24px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so it follows the current size; path and rect are fields so
        // drawing allocates nothing.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // Only what super.onDraw paints is clipped; the background is drawn before onDraw and
        // keeps square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
