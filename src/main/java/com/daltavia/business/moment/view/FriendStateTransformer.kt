/*
 * Fades and shrinks each pager page by its distance from the centre: full size and opaque at 0,
 * half at ±1, and hidden beyond that range.
 */
package com.daltavia.business.moment.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class FriendStateTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            // Only alpha is set here, so the page keeps whatever scale it had before.
            position < -1f -> {
                page.alpha = 0f
            }

            position <= 0f -> {
                // For example, at position -0.4 alpha and scale are 0.5 + 0.5 × 0.6 = 0.8.
                page.alpha = 0.5f + 0.5f * (1 + position)
                page.scaleX = 0.5f + 0.5f * (1 + position)
                page.scaleY = 0.5f + 0.5f * (1 + position)
            }

            position <= 1f -> {
                page.alpha = 0.5f + 0.5f * (1 - position)
                page.scaleX = 0.5f + 0.5f * (1 - position)
                page.scaleY = 0.5f + 0.5f * (1 - position)
            }

            else -> {
                page.alpha = 0f
            }
        }
    }
}
