/*
 * Lays out a RecyclerView's items as a pile of centered cards and lets the top card be swiped.
 * Each layout pass scraps the attached views. It then fetches up to four items in descending
 * position order and centers each one, so position 0 is added last and drawn on top. Only that
 * view gets the touch listener, which passes the touch to the given ItemTouchHelper; that helper
 * must be attached to the same RecyclerView for a swipe to run.
 */
package com.daltavia.feature.moment.friend.ui.view.card

import android.view.MotionEvent
import android.view.View
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class CardLayoutManager(
    private val recyclerView: RecyclerView,
    private val itemTouchHelper: ItemTouchHelper
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    // Stacks at most four cards in the center; only the top card (position 0) can be swiped.
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        // Scrapping first makes each pass rebuild the pile from the current adapter state while
        // still reusing the scrapped views.
        detachAndScrapAttachedViews(recycler)

        val itemCount = itemCount
        // This is the highest position drawn: with more than three items, positions 3 down to 0
        // give four cards, so ten items still show four.
        val length = 3

        if (itemCount > length) {
            // The order matters because later addView calls draw above earlier ones, which leaves
            // position 0 as the visible top card.
            for (position in length downTo 0) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                measureChildWithMargins(view, 0, 0)

                // Half of the leftover space goes on each side: a parent 1080 wide and a card 900
                // wide give left 90 and right 990.
                val widthSpace = width - getDecoratedMeasuredWidth(view)
                val heightSpace = height - getDecoratedMeasuredHeight(view)

                layoutDecoratedWithMargins(
                    view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view)
                )

                if (position == 0) {
                    view.setOnTouchListener(touchListener)
                }
            }
        } else {
            // With three or fewer items every item is placed; with zero items the range is empty
            // and nothing is added.
            for (position in itemCount - 1 downTo 0) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                measureChildWithMargins(view, 0, 0)

                val widthSpace = width - getDecoratedMeasuredWidth(view)
                val heightSpace = height - getDecoratedMeasuredHeight(view)

                layoutDecoratedWithMargins(
                    view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view),
                    heightSpace / 2 + getDecoratedMeasuredHeight(view)
                )

                if (position == 0) {
                    view.setOnTouchListener(touchListener)

                }
            }
        }
    }

    /**
     * Starts the swipe on finger down and returns false, so the event is not consumed here and
     * keeps going to the view and the RecyclerView.
     */
    private val touchListener = View.OnTouchListener { view, event ->
        val recyclerView = recyclerView ?: return@OnTouchListener false
        val childViewHolder = recyclerView.getChildViewHolder(view)
        when (MotionEventCompat.getActionMasked(event)) {
            MotionEvent.ACTION_DOWN -> {
                itemTouchHelper.startSwipe(childViewHolder)
            }
        }
        return@OnTouchListener false
    }
}
