/*
 * Wraps TtWallTouristAdapter and appends the views in footerViews after its items, passing
 * non-footer positions to the wrapped adapter. Footer view types are the keys of footerViews,
 * which is how onCreateViewHolder tells footers apart. Both lateinit fields must be assigned
 * before the adapter is counted or attached. Tapping a footer opens the tourist captcha login
 * route, and under a GridLayoutManager footers fill a whole row.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.tourist.adapter.TtWallTouristAdapter
import app.ids.ResourceIds
import router.Router

/**
 *description : Adapter Wrapper 主要作用是给列表增加一个默认尾巴
 */
class TtWallTouristWrapAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var wrappedAdapter: TtWallTouristAdapter
    /**
     * Keys serve as footer view types, so they must not equal any view type of the wrapped
     * adapter, because onCreateViewHolder checks this map first.
     */
    lateinit var footerViews: SparseArrayCompat<View>

    class TtWallFooterHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val footerLayout: LinearLayout? = rootView.findViewById(ResourceIds.footerContainer)
    }

    private fun getFooterCount(): Int {
        return footerViews.size()
    }

    private fun getWrappedCount(): Int {
        return wrappedAdapter.itemCount
    }

    /**
     * With 10 wrapped items and 1 footer, positions 0 to 9 are items and position 10 is the
     * footer.
     */
    fun isFooter(position: Int): Boolean {
        return position >= getWrappedCount()
    }

    override fun getItemCount(): Int {
        return getWrappedCount() + getFooterCount()
    }

    override fun getItemViewType(position: Int): Int {
        return if (isFooter(position)) {
            // Turns the footer position into an index within footerViews; position 10 with 10
            // wrapped items gives keyAt(0).
            footerViews.keyAt(position - getWrappedCount())
        } else wrappedAdapter.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // footer占满整行
                    return if (isFooter(position)) {
                        manager.spanCount
                    } else 1
                }
            }
        }
        // Forwards the attach so the wrapped adapter can run its own setup.
        wrappedAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isFooter(position)) {
            val footerHolder = holder as TtWallFooterHolder
            footerHolder.footerLayout?.setOnClickListener {
                Router.build("/login/captcha/tourist")
                    .withParam("title_content", "登录后发现更多精彩")
                    .navigate()
            }
        } else {
            // Only TtWallItemHolder instances are bound, and any other holder type is left as
            // created.
            if (holder is TtWallTouristAdapter.TtWallItemHolder) {
                wrappedAdapter.onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (footerViews[viewType] != null) {
            val view = footerViews[viewType]!!
            TtWallFooterHolder(view)
        } else wrappedAdapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * Forwards the detach to the wrapped adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView)
    }

}
