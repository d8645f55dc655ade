/*
 * Paints a header bitmap across the top of its bounds, then repeats a floor bitmap downward until
 * the bounds are filled. Both bitmaps are decoded once at resource pixel size and stretched to the
 * bounds width on each draw, with their heights derived from that width. Alpha and color filter
 * are kept on the single shared paint.
 */
package com.daltavia.business.moment.gamemall

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class TiledBackgroundDrawable(resources: Resources, headerId: Int, floorId: Int) : Drawable() {
    private val headerBitmap: Bitmap?
    private val floorBitmap: Bitmap?
    private val paint: Paint

    init {
        val headerOptions = BitmapFactory.Options()
        // Turns off density scaling so the bitmap keeps its resource pixel size; all scaling
        // happens at draw time.
        headerOptions.inScaled = false
        headerBitmap = BitmapFactory.decodeResource(resources, headerId, headerOptions)

        val floorOptions = BitmapFactory.Options()
        floorOptions.inScaled = false
        floorBitmap = BitmapFactory.decodeResource(resources, floorId, floorOptions)

        // Bitmap filtering smooths the stretched images.
        paint = Paint(Paint.FILTER_BITMAP_FLAG)
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        if (width <= 0) return

        // If either resource failed to decode, nothing is drawn.
        if (headerBitmap == null || floorBitmap == null) return
        // Heights are scaled from a 360-wide design: header 240, each floor tile 200
        val headerHeight = width * 240 / 360
        // Integer math: a width of 720 gives a 480 header and 400 tiles, and a width of 1 gives a
        // floor height of 0, which stops the draw.
        val floorHeight = width * 200 / 360
        if (floorHeight <= 0) return

        val headerDest = Rect(bounds.left, bounds.top, bounds.right, bounds.top + headerHeight)
        canvas.drawBitmap(headerBitmap, null, headerDest, paint)

        var top = bounds.top + headerHeight
        // The last tile can run past the bottom: at a width of 720 and a height of 1000, tiles
        // start at 480 and 880, and the second ends at 1280.
        while (top < bounds.bottom) {
            val bottom = top + floorHeight
            val floorDest = Rect(bounds.left, top, bounds.right, bottom)
            canvas.drawBitmap(floorBitmap, null, floorDest, paint)
            top = bottom
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Reported as translucent whatever the bitmaps contain.
        return PixelFormat.TRANSLUCENT
    }
}
