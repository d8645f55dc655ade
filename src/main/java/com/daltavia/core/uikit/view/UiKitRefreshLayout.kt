/*
 * Extends the platform swipe-to-refresh layout with a load-more trigger and a header object that
 * follows the refresh state. When a child is added, the first RecyclerView found inside it gets a
 * scroll listener that calls loadMore when the list is scrolled down to its bottom. loadMore is
 * gated by the enable flag, an in-flight flag and any running refresh. Callers end each round with
 * finishRefresh, finishLoadMore or stopRefreshAndLoadMore; until the in-flight flag is cleared,
 * further load-more calls are ignored.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import refresh.RefreshState

/**
 * Pull to refresh, plus load-more when the list inside is scrolled to its end. [setListener] takes
 * both callbacks; [stopRefreshAndLoadMore] ends either.
 */
open class UiKitRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private var onLoadMore: (() -> Unit)? = null
    private var loadMoreEnabled = true
    /**
     * Set when load-more fires and cleared only by finishLoadMore or stopRefreshAndLoadMore. While
     * it is set, further end-of-list scrolls do nothing.
     */
    private var loadingMore = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Fires only for scrolls toward the end that leave the list unable to scroll further
            // down. For example, dy = 12 at the last row triggers it, but dy = -12 does not.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
        }
    }

    private var onRefresh: (() -> Unit)? = null

    /**
     * The getter returns only Refreshing or None. RefreshFinish goes only to the header.
     */
    val state: RefreshState get() = if (isRefreshing) RefreshState.Refreshing else RefreshState.None

    /** Follows the refresh: Refreshing, then RefreshFinish and None when it ends. */
    val header = UiKitClassicsRefreshHeader(context)

    override fun setRefreshing(refreshing: Boolean) {
        // Read before super changes it, so the finish pair is sent only when a refresh was
        // actually running. Calling setRefreshing(false) while idle tells the header nothing.
        val was = isRefreshing
        super.setRefreshing(refreshing)
        if (refreshing) header.onStateChanged(RefreshState.Refreshing)
        else if (was) {
            header.onStateChanged(RefreshState.RefreshFinish)
            header.onStateChanged(RefreshState.None)
        }
    }

    fun setListener(onRefresh: () -> Unit, onLoadMore: () -> Unit) {
        // A pull reaches this listener, so the header hears Refreshing here before the caller's
        // refresh runs.
        setOnRefreshListener {
            header.onStateChanged(RefreshState.Refreshing)
            onRefresh()
        }
        // Kept so that autoRefresh can run the same refresh callback without a pull.
        this.onRefresh = onRefresh
        this.onLoadMore = onLoadMore
    }

    /** Shows the refresh indicator and runs the refresh listener, as a pull would. */
    fun autoRefresh() {
        // The property setter goes through the setRefreshing override, which tells the header
        // Refreshing.
        isRefreshing = true
        onRefresh?.invoke()
    }

    /** Pull-to-refresh and load-more in one listener. */
    interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener {
        fun onLoadMore()
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener?.let { l ->
            SwipeRefreshLayout.OnRefreshListener {
                header.onStateChanged(RefreshState.Refreshing)
                l.onRefresh()
            }
        })
        // Both stored callbacks come from the same listener. A null listener clears both, which
        // turns off autoRefresh's callback and load-more.
        onRefresh = listener?.let { it::onRefresh }
        onLoadMore = listener?.let { it::onLoadMore }
    }

    fun setLoadMoreEnable(enable: Boolean) { loadMoreEnabled = enable }

    fun setEnableRefresh(enable: Boolean) { isEnabled = enable }

    private fun loadMore() {
        // Blocks load-more while it is disabled, while one is already running, or during a
        // refresh.
        if (!loadMoreEnabled || loadingMore || isRefreshing) return
        // With no callback set, this returns before loadingMore is set, so the in-flight flag is
        // not left on.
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
        // Only the first RecyclerView found depth-first inside the added child gets the listener.
        // Only direct children trigger this search.
        findList(child)?.addOnScrollListener(scrollListener)
    }

    private fun findList(v: View?): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }
}
