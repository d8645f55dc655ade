/*
 * Gives each grid item offsets so that columns share the spacing evenly. With includeEdge, the
 * outer edges and the first row also get full spacing; without it, only the gaps between items do.
 */
package com.cydanix.dress_up_mall.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemHorizontalSpacingDecoration(val spanCount: Int, val spacing: Int, val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // Example: with spanCount 3, spacing 30 and column 1, left is 20 and right is 20, and
            // the touching edges of neighbouring items always add up to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }

}
