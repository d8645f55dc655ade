/*
 * Runs a RecyclerView as a paged feed: it installs the layout manager and an adapter whose rows
 * the provider builds. It fetches pages as Rx observables on the io scheduler and applies the
 * results on the main thread. refresh loads page 0 and replaces the data. loadMore asks for the
 * page after the last successful one, passing the current last item, and does so only while no
 * load is running and the last page was not empty. An attached refresh layout sends its pull and
 * load-more gestures here and is stopped after every result.
 */
package com.daltavia.core.uikit.view.recycleview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.feed.source.ItemProvider
import app.recycler.ItemBinder
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A paged list: asks [provider] for page 0 on [refresh] and for the next page (with the last item)
 * when the list nears its end or the refresh layout loads more; each row's binder comes from
 * [ItemProvider.getItemType].
 */
class UiKitRecyclerViewPage(
    val recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager,
    private val provider: ItemProvider,
) {
    interface PageCallback {
        fun onPreload() {}
        fun onDataLoaded(data: List<Any>?) {}
        fun onSuccess(data: List<Any>?) {}
        fun onError(t: Throwable?) {}
    }

    private val context: Context = recyclerView.context
    private val adapter = object : UiKitRecyclerViewAdapter(context) {
        // When the provider returns no binder for an item, a bare ItemBinder over that item is
        // used so the row is still created.
        override fun createItemHolder(position: Int): ItemBinder<*, out RecyclerView.ViewHolder> =
            provider.getItemType(context, data[position], position) ?: object : ItemBinder<Any, RecyclerView.ViewHolder>(data[position]) {}
    }
    private var callback: PageCallback? = null
    private var refreshLayout: UiKitRefreshLayout? = null
    private var preloadEnabled = false
    private var pageIndex = 0
    private var hasMore = true
    private var loading: Disposable? = null

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Uses the same end-of-list test as the refresh layout, a downward scroll that
                // cannot go further, but only after setPreloadEnabled(true).
                if (preloadEnabled && dy > 0 && !rv.canScrollVertically(1)) loadMore()
            }
        })
    }

    fun setPreloadEnabled(enabled: Boolean) = apply { preloadEnabled = enabled }

    /**
     * Only true starts a refresh right away; false does nothing.
     */
    fun setAutoLoad(autoLoad: Boolean) = apply { if (autoLoad) refresh() }

    fun setCallback(callback: PageCallback) = apply { this.callback = callback }

    fun setRefreshLayout(layout: UiKitRefreshLayout) = apply {
        refreshLayout = layout
        // Replaces the layout's existing callbacks, so both its pull and its load-more come to
        // this page.
        layout.setListener({ refresh() }, { loadMore() })
    }

    fun getAdapter(): UiKitRecyclerViewAdapter = adapter

    fun getRecyclerAdapter(): UiKitRecyclerViewAdapter = adapter

    fun getItems(): List<Any> = adapter.getDataList()

    fun getDataList(): MutableList<Any> = adapter.getDataList()

    fun getItemCount(): Int = adapter.itemCount

    /** Rows above the data; this list has none. */
    fun getHeaderCount(): Int = 0

    fun removeItem(position: Int) {
        // Positions out of range are ignored.
        if (position in 0 until adapter.itemCount) {
            adapter.getDataList().removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }

    fun refresh() = load(0)

    fun loadMore() {
        // loading is non-null only while a request runs, so repeat calls are dropped then. After
        // an empty page, hasMore is false and paging stops until a refresh returns items.
        if (hasMore && loading == null) load(pageIndex + 1)
    }

    private fun load(index: Int) {
        // A refresh can start during a load-more; disposing the earlier request keeps its late
        // result from being added.
        loading?.dispose()
        callback?.onPreload()
        // The first flag tells whether this is a refresh. The last item serves as the cursor for
        // the next page and is null when the list is empty.
        val source = provider.getDataObservable(context, index == 0, index, adapter.getDataList().lastOrNull(), null)
        // A null source means there is nothing to load: the indicators stop, and no callback runs
        // apart from onPreload.
        if (source == null) {
            loading = null
            refreshLayout?.stopRefreshAndLoadMore()
            return
        }
        loading = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                loading = null
                refreshLayout?.stopRefreshAndLoadMore()
                val items = list.orEmpty().filterNotNull()
                // pageIndex moves forward only on success, so a failed load-more asks for the same
                // index next time.
                pageIndex = index
                // An empty page ends paging. For example, if page 3 returns nothing, pageIndex
                // becomes 3 and hasMore false.
                hasMore = items.isNotEmpty()
                // Clearing happens only on success, so the old rows stay on screen while a refresh
                // is running.
                if (index == 0) adapter.getDataList().clear()
                adapter.getDataList().addAll(items)
                // onSuccess runs before the adapter is notified and onDataLoaded runs after; both
                // get the items with nulls removed.
                callback?.onSuccess(items)
                adapter.notifyDataSetChanged()
                callback?.onDataLoaded(items)
            }, { t ->
                loading = null
                refreshLayout?.stopRefreshAndLoadMore()
                callback?.onError(t)
            })
    }
}
