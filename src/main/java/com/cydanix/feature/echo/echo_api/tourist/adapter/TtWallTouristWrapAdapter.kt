/*
 * Wraps TtWallTouristAdapter and appends footer views after its items: positions below the inner
 * count go to the inner adapter and the rest are footers. Footers are keyed by view type counting
 * up from 100000, which keeps them apart from the inner adapter's default view type 0. In a
 * GridLayoutManager each footer fills a whole row, and a bound footer's login layout opens the
 * tourist captcha login route.
 */
package com.cydanix.feature.echo.echo_api.tourist.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import router.Router
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TtWallTouristWrapAdapter(
    private val context: Context,
    private val innerAdapter: TtWallTouristAdapter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {

        @SensorsDataInstrumented
        @JvmStatic
        fun onLoginClick(view: View) {
            Router.build("/login/captcha/tourist").withParam("title_content", "登录后发现更多精彩").navigate()

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Footer view types start here, so the first footer is 100000 and the second is 100001.
     */
    private val footerTypeBase = 100000
    private val footerViews = SparseArrayCompat<View>()
    private val spanSize = 1

    /**
     * Stores the listener on the inner adapter, which reads it when an item is clicked.
     */
    fun setItemClickListener(listener: TtWallTouristAdapter.ItemClickListener?) {
        innerAdapter.listener = listener
    }

    fun addFooterView(view: View) {
        // Keys come from the current count, so footers are shown in the order they were added, and
        // the whole list is refreshed.
        footerViews.put(footerViews.size() + footerTypeBase, view)
        notifyDataSetChanged()
    }

    fun getFooterViewCount(): Int {
        return footerViews.size()
    }

    fun getInnerItemCount(): Int {
        return innerAdapter.itemCount
    }

    /**
     * With 6 inner items, positions 6 and up are footers.
     */
    fun isFooterPosition(position: Int): Boolean {
        return position >= innerAdapter.itemCount
    }

    override fun getItemCount(): Int {
        return getFooterViewCount() + getInnerItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        if (isFooterPosition(position)) {
            // With 6 inner items, position 6 gives index 0, and keyAt(0) returns 100000.
            return footerViews.keyAt(position - innerAdapter.itemCount)
        }
        return innerAdapter.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The span lookup is set only if the layout manager is a GridLayoutManager at attach time.
        // Footers take spanCount and items take 1.
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (isFooterPosition(position)) layoutManager.spanCount else spanSize
                    }
                }
            }
        }
        innerAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer positions get holders made for footer view types, so this cast matches.
        // footerLayout is null when the footer view lacks that id.
        if (isFooterPosition(position)) {
            // 给未登录底部增加一个登录点击回调
            (holder as TtWallFooterHolder).footerLayout?.setOnClickListener {
                onLoginClick(it)
            }
            return
        }
        if (holder !is TtWallTouristAdapter.TtWallItemHolder) {
            return
        }
        innerAdapter.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type found among the footer keys wraps that stored footer View; any other type is
        // created by the inner adapter.
        val holder = if (footerViews.get(viewType) != null) {
            val footerView = footerViews.get(viewType)
            TtWallFooterHolder(footerView!!)
        } else innerAdapter.onCreateViewHolder(parent, viewType)

        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView)
    }


    class TtWallFooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        val footerLayout: LinearLayout? = view.findViewById(ResourceIds.footerLoginLayout)
    }
}
