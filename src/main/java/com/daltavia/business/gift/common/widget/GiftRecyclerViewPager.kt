package com.daltavia.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** Gift list paged by [GiftPagerSnapHelper]; the item count is padded out to whole pages. */
class GiftRecyclerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var pageItemCount = 8

    /** The count padded up to a multiple of [pageItemCount], so the last page is full of cells. */
    fun setTotalItemCount(count: Int): Int {
        if (count <= 0) return 0
        return (count + pageItemCount - 1) / pageItemCount * pageItemCount
    }
}
