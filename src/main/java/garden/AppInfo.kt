package garden

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/** The looping hint animations LoopAnimManager starts every 2 s: a short bob down and up, and a pulse. */
object AppInfo {
    fun downUpAnimator(view: View): Animator {
        val dy = 6 * view.resources.displayMetrics.density
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, dy, 0f, dy, 0f).setDuration(1000)
    }

    fun scaleAnimator(view: View): Animator = ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
    ).setDuration(1000)
}
