/*
 * Draws page dots into a given row. updateIndicator rebuilds the row with one dot per page and
 * lights the current one. attachSnapHelper makes each page change the snap helper reports relight
 * the dots. A null row makes every call do nothing.
 */
package com.daltavia.business.gift.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import kit.DensityUtil

/** One dot per page of the gift list in [layout]; the current page's dot is lit. */
class DotIndicator(private val context: Context, private val layout: LinearLayout?, private val isGrid: Boolean) {


    fun attachSnapHelper(helper: GiftPagerSnapHelper?) {
        helper?.setOnPageChangeListener(object : GiftPagerSnapHelper.PageChangeListener {
            override fun onPageChanged(position: Int) = setCurrentPage(position)
        })
    }

    fun updateIndicator(count: Int, currentPage: Int) {
        val l = layout ?: return
        l.removeAllViews()
        // Grid lists get 6 dp dots and other lists 5 dp dots, each with 3 dp of margin on both
        // sides.
        val size = DensityUtil.dp2px(if (isGrid) 6f else 5f)
        val gap = DensityUtil.dp2px(3f)
        repeat(count) {
            l.addView(View(context), LinearLayout.LayoutParams(size, size).apply { setMargins(gap, 0, gap, 0) })
        }
        // A single page needs no indicator.
        l.visibility = if (count > 1) View.VISIBLE else View.GONE
        setCurrentPage(currentPage)
    }

    fun setCurrentPage(page: Int) {
        val l = layout ?: return
        for (i in 0 until l.childCount) {
            l.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // Each dot gets a fresh drawable: the current page is white and the rest are
                // translucent white.
                setColor(if (i == page) Color.WHITE else 0x4DFFFFFF)
            }
        }
    }
}
