/*
 * Draws the current delegate drawable, or nothing while it is null, so content can be set later.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DelegateDrawable : BitmapDrawable() {
    var delegate: Drawable? = null
    override fun draw(canvas: Canvas) {
        if (delegate != null) {
            this.delegate?.draw(canvas)
        }
    }
}
