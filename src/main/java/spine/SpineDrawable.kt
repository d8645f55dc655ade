// Stand-in for the Spine (libGDX, native) runtime's drawable: not the real runtime; it keeps where its atlas and skeleton come from and draws nothing.
package spine

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import java.io.File

class SpineDrawable(val atlas: String, val skeletonData: String) : Drawable() {
    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    companion object {
        fun fromFile(atlasFile: File, skelFile: File) = SpineDrawable(atlasFile.absolutePath, skelFile.absolutePath)

        /** From the app's assets; throws if either is missing. */
        fun fromAsset(atlasName: String, skelName: String, context: Context): SpineDrawable {
            context.assets.open(atlasName).close()
            context.assets.open(skelName).close()
            return SpineDrawable("asset:$atlasName", "asset:$skelName")
        }
    }
}
