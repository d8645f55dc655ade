/*
 * Binds a row of topic entries plus a "more" view. On each bind, one item view is built per topic
 * and placed in the container. Tapping a topic opens its href in a web view page. The "more" view
 * starts the topics activity. Topic navigation and click tracking are kept together in the
 * companion function, so every topic view shares one handler.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.business.moment.ui.activity.MomentTopicsActivity
import com.daltavia.business.moment.view.MomentTopicItemView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.RecommendEntity
import app.ids.LayoutIds
import app.ids3.ResourceIds
import app.recycler.ItemBinder
import router.Router

class MomentTopicListType constructor(
    val context: Context,
    data: List<RecommendEntity>
) : ItemBinder<List<RecommendEntity>, RecyclerView.ViewHolder>(data) {

    companion object {
        /**
         * Opens the topic's href in a web view page, then records the click for analytics on the
         * tapped view.
         */
        @SensorsDataInstrumented
        fun onTopicClick(entity: RecommendEntity, itemView: View) {
            Router.build("/webview")
                .withParam("page_url", entity.href)
                .withParam("appbar_type", 1)
                .navigate()
            SensorsDataAutoTrackHelper.trackViewOnClick(itemView)
        }
    }

    override fun getViewType(): Int = LayoutIds.itemMomentTopicList

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The item's background is removed on every bind.
        holder.itemView.background = null
        val container = holder.itemView.findViewById<ViewGroup>(ResourceIds.topicContainer)
        val moreView = holder.itemView.findViewById<View>(ResourceIds.moreView)
        // Views from an earlier bind are removed first; without this, a recycled holder would pile
        // up topic views on each bind.
        container.removeAllViews()
        // A null topic list adds no topic views, but the "more" view is still wired.
        for (topic in data.orEmpty()) {
            val topicView = MomentTopicItemView(context)
            topicView.bindData(topic)
            topicView.setOnClickListener { onTopicClick(topic, it) }
            container.addView(topicView)
        }
        moreView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                context.startActivity(Intent(context, MomentTopicsActivity::class.java))
            }
        })
        // The layout request is posted so that it runs after the current pass, letting the row
        // measure again once the new topic views are in place.
        moreView.post { moreView.requestLayout() }
    }
}
