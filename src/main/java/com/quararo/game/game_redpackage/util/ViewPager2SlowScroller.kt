/*
 * Moves a ViewPager2 by animating an integer from 0 to the pixel distance of the jump and passing
 * each frame's change to fakeDragBy. The drag begins when the animation starts and ends when it
 * ends, and the pager then settles on the page it was dragged to.
 */
package com.quararo.game.game_redpackage.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2

/** Scrolls a ViewPager2 to a page over [durationMillis] by a fake drag (slower than its own smooth scroll). */
class ViewPager2SlowScroller(private val viewPager: ViewPager2, private val durationMillis: Long) {

    fun scrollToPage(page: Int) {
        val pages = page - viewPager.currentItem
        val size = if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) viewPager.width else viewPager.height
        // With no pages to move, a pager not yet measured or a drag already running, it uses the
        // pager's own smooth scroll instead.
        if (pages == 0 || size == 0 || viewPager.isFakeDragging) {
            viewPager.setCurrentItem(page, true)
            return
        }
        var dragged = 0
        ValueAnimator.ofInt(0, pages * size).apply {
            duration = durationMillis
            addUpdateListener {
                val value = it.animatedValue as Int
                // Negated so that a positive page difference drags toward later pages; for
                // example, 2 pages 1080 px wide animate 0 to 2160, and the drags add up to -2160
                // px.
                viewPager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                }
            })
            start()
        }
    }
}
