package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh, plus load-more when the list inside is scrolled to its end. [setListener] takes
 * both callbacks; [stopRefreshAndLoadMore] ends either.
 */
open class UiKitRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private var onLoadMore: (() -> Unit)? = null
    private var loadMoreEnabled = true
    private var loadingMore = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    fun setListener(onRefresh: () -> Unit, onLoadMore: () -> Unit) {
        setOnRefreshListener { onRefresh() }
        this.onLoadMore = onLoadMore
    }

    /** Pull-to-refresh and load-more in one listener. */
    interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener {
        fun onLoadMore()
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener)
        onLoadMore = listener?.let { it::onLoadMore }
    }

    fun setLoadMoreEnable(enable: Boolean) { loadMoreEnabled = enable }

    fun setEnableRefresh(enable: Boolean) { isEnabled = enable }

    private fun loadMore() {
        if (!loadMoreEnabled || loadingMore || isRefreshing) return
        val callback = onLoadMore ?: return
        loadingMore = true
        callback()
    }

    fun finishLoadMore() { loadingMore = false }

    fun finishRefresh() { isRefreshing = false }

    fun stopRefreshAndLoadMore() {
        isRefreshing = false
        loadingMore = false
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        findList(child)?.addOnScrollListener(scrollListener)
    }

    private fun findList(v: View?): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }
}
