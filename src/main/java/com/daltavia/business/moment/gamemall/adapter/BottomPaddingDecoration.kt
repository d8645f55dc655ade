package com.daltavia.business.moment.gamemall.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds bottom space under the last row only, growing with scroll. spanCount must be positive, or
 * the modulo throws.
 */
class BottomPaddingDecoration(private val spanCount: Int, private val maxPadding: Int) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // The last row holds the remainder, or a full spanCount when the remainder is zero. With
        // 10 items and 3 spans: 10 % 3 = 1, so position 9 only.
        if(position >= itemCount - ((itemCount%spanCount).takeIf { it != 0 } ?: spanCount)){
            // Half the scroll offset, capped: offset 300 with maxPadding 100 gives 100.
            outRect.bottom = (parent.computeVerticalScrollOffset() / 2).coerceAtMost(maxPadding)
        }
    }

}
