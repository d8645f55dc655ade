package anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** The guide hand's tap: it shrinks and springs back once. */
object HandAnimators {
    fun animate(hand: View): Animator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(hand, View.SCALE_X, 1f, 0.8f, 1f),
            ObjectAnimator.ofFloat(hand, View.SCALE_Y, 1f, 0.8f, 1f),
        )
        duration = 600
    }
}
