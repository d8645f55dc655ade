package com.daltavia.feature.moment.friend.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps in a grid: [horizontal] px between columns, [vertical] px between rows, none at the edges. */
class GridDividerItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % span
        outRect.left = column * horizontal / span
        outRect.right = horizontal - (column + 1) * horizontal / span
        if (position >= span) outRect.top = vertical
    }
}
