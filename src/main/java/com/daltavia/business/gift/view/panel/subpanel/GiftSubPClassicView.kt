/*
 * Builds a gift grid from three children it adds itself (a paging list, an empty-state text and a
 * progress spinner) and looks them up again by tag. initHorView or initVerView picks the grid
 * shape. fill then installs the layout manager and loads the gifts into one GiftClassicAdapter,
 * made on first use and shared with setListener.
 */
package com.daltavia.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.config.GiftPanelBoxType
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.common.widget.GiftRecyclerViewPager
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftClassicAdapter

/** The classic gift grid: two rows of four a page when horizontal, four columns when vertical. */
open class GiftSubPClassicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {

    // bindView() runs from the base constructor, so the views are found by tag, not kept in fields.
    override fun bindView(): View? {
        // Later children draw on top, so the empty text and the spinner appear over the list when
        // shown.
        addView(GiftRecyclerViewPager(context).apply { tag = TAG_LIST }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(TextView(context).apply { tag = TAG_EMPTY; visibility = GONE },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(ProgressBar(context).apply { tag = TAG_LOADING; visibility = GONE },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return this
    }

    override fun getRecyclerView(): GiftRecyclerViewPager? = findViewWithTag(TAG_LIST)

    override fun getNoDataView(): View? = findViewWithTag(TAG_EMPTY)

    /**
     * Reuses the stored adapter if it is a GiftClassicAdapter; otherwise makes one, stores it and
     * attaches it to the list.
     */
    private fun adapter(): GiftClassicAdapter =
        getMAdapter() as? GiftClassicAdapter ?: GiftClassicAdapter().also {
            setMAdapter(it)
            getRecyclerView()?.adapter = it
        }

    /**
     * Returns early when the list view is missing. The adapter and mData each get their own copy,
     * so the caller's list stays separate from both.
     */
    private fun fill(list: List<Gift>, manager: RecyclerView.LayoutManager, fixed: Int) {
        val rv = getRecyclerView() ?: return
        val adapter = adapter()
        rv.layoutManager = manager
        adapter.fixedItemCount = fixed
        adapter.setup(context, list.toMutableList(), mPanelType, mOrientation)
        adapter.enableSelectMultiNum = mEnableSelectMultiNum
        mData = ArrayList(list)
        adapter.notifyDataSetChanged()
    }

    override fun initHorView(list: List<Gift>) {
        val rv = getRecyclerView() ?: return
        // Splits the list width over half a page: with a PAGE_ITEM_COUNT of 8 and a 1080 px list,
        // each cell is 1080 / 4 = 270 px. Before layout the width is 0, so WRAP_CONTENT is used
        // instead.
        adapter().itemWidth = if (rv.width > 0) rv.width / (PAGE_ITEM_COUNT / 2) else LayoutParams.WRAP_CONTENT
        fill(list, GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false), getFullTotalSize(list.size))
        addIndicators(list.size, true)
    }

    override fun initVerView(list: List<Gift>) {
        fill(list, GridLayoutManager(context, PAGE_ITEM_COUNT / 2), 0)
    }

    override fun setListener(listener: IGiftSubPanel.SubPanelListener) {
        adapter().setListener(listener)
    }

    override fun showLoadingDialog(boxType: GiftPanelBoxType) {
        findViewWithTag<View>(TAG_LOADING)?.visibility = VISIBLE
    }

    override fun hiddenLoadingDialog(boxType: GiftPanelBoxType) {
        findViewWithTag<View>(TAG_LOADING)?.visibility = GONE
    }

    override fun startItemAnimal(position: Int, num: Int, delay: Long) {
        // Only a cell already laid out can animate; an offscreen position has no holder and is
        // skipped. The cell grows to 115% after the delay, then returns to full size.
        val holder = getRecyclerView()?.findViewHolderForAdapterPosition(position) ?: return
        holder.itemView.animate().scaleX(1.15f).scaleY(1.15f).setStartDelay(delay).withEndAction {
            holder.itemView.animate().scaleX(1f).scaleY(1f).start()
        }.start()
    }

    private companion object {
        const val TAG_LIST = "gift_sub_list"
        const val TAG_EMPTY = "gift_sub_empty"
        const val TAG_LOADING = "gift_sub_loading"
    }
}
