package viewutil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** A view's bounds in pixels: on the screen ([of]) or relative to another view ([toRelative]). */
data class ViewLocation(val x: Int, val y: Int, val width: Int, val height: Int) {
    companion object {
        fun of(view: View): ViewLocation {
            val pos = IntArray(2)
            view.getLocationOnScreen(pos)
            return ViewLocation(pos[0], pos[1], view.width, view.height)
        }
    }
}

/** The same bounds measured from [parent]'s top-left corner. */
fun ViewLocation.toRelative(parent: View): ViewLocation {
    val origin = ViewLocation.of(parent)
    return copy(x = x - origin.x, y = y - origin.y)
}

/** Draws a laid-out view into a bitmap of its size. */
object ViewCapture {
    fun capture(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
