/*
 * Animates a view's alpha over 300 ms and resumes the coroutine when the animation ends;
 * cancelling the coroutine cancels the view's animation.
 */
package com.cydanix

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Alpha fades that suspend until the view has faded. */
object AnimUtils {
    private const val DURATION = 300L

    suspend fun fadeIn(view: View) = fade(view, 0f, 1f)

    /**
     * Starts from the current alpha, so a half-visible view fades only the rest; fadeIn always
     * restarts from 0.
     */
    suspend fun fadeOut(view: View) = fade(view, view.alpha, 0f)

    private suspend fun fade(view: View, from: Float, to: Float) = suspendCancellableCoroutine<Unit> { cont ->
        view.alpha = from
        view.animate().alpha(to).setDuration(DURATION).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Cancelling the animation also ends it; the check avoids resuming a continuation
                // that has already finished.
                if (cont.isActive) cont.resume(Unit)
            }
        }).start()
        cont.invokeOnCancellation { view.animate().cancel() }
    }
}
