/*
 * Pages a horizontal list by whole widths of the RecyclerView. findTargetSnapPosition picks the
 * page after a fling, and findSnapView tracks the page while the list settles.
 * calculateDistanceToFinalSnap then scrolls to pageIndex times the width. All three share
 * pageIndex and report changes to one listener, such as the one DotIndicator sets.
 */
package com.daltavia.business.gift.common.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** Snaps a horizontal gift list page by page, [pageItemCount] items to a page of the list's width. */
class GiftPagerSnapHelper(private val pageItemCount: Int) : SnapHelper() {

    interface PageChangeListener {
        fun onPageChanged(position: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var pageIndex = 0
    private var listener: PageChangeListener? = null

    fun setOnPageChangeListener(l: PageChangeListener?) {
        listener = l
    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }

    fun notifyPageChanged(index: Int) {
        listener?.onPageChanged(index)
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    private fun pageWidth() = recyclerView?.width ?: 0

    override fun calculateDistanceToFinalSnap(lm: RecyclerView.LayoutManager, targetView: View): IntArray {
        val rv = recyclerView ?: return intArrayOf(0, 0)
        val offset = rv.computeHorizontalScrollOffset()
        val target = pageIndex * pageWidth()
        return intArrayOf(target - offset, 0)
    }

    override fun findSnapView(lm: RecyclerView.LayoutManager): View? {
        val rv = recyclerView ?: return null
        val width = pageWidth()
        if (width <= 0 || lm.childCount == 0) return null
        // Rounds to the nearest page: with a width of 1000 and an offset of 1600, (1600 + 500) /
        // 1000 = 2.
        val page = (rv.computeHorizontalScrollOffset() + width / 2) / width
        if (page != pageIndex) {
            pageIndex = page
            notifyPageChanged(page)
        }
        // Any attached child serves to start the snap, because the distance comes from pageIndex
        // and not from this view.
        return lm.getChildAt(0)
    }

    override fun findTargetSnapPosition(lm: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val rv = recyclerView ?: return RecyclerView.NO_POSITION
        val width = pageWidth()
        if (width <= 0 || lm.itemCount == 0) return RecyclerView.NO_POSITION
        val current = rv.computeHorizontalScrollOffset() / width
        val lastPage = (lm.itemCount - 1) / pageItemCount
        // A positive velocityX moves one page on, and anything else stays on the page the offset
        // falls in. With 20 items at 8 a page, lastPage is 19 / 8 = 2.
        val page = (if (velocityX > 0) current + 1 else current).coerceIn(0, lastPage)
        pageIndex = page
        notifyPageChanged(page)
        return page * pageItemCount
    }
}
