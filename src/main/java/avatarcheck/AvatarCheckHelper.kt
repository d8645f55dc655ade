package avatarcheck

import android.graphics.Color

object AvatarCheckHelper {
    /** [color] with its alpha set to [fraction] (clamped to 0..1) of opaque, e.g. a title bar fading in with scrolling. */
    @JvmStatic
    fun applyAlpha(color: Int, fraction: Float): Int =
        Color.argb((fraction.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
}
