/*
 * Binds one recommended-topic card in a list assembled from item binders. It fills in the name, an
 * optional label and a formatted join count from the `RecommendEntity`, then sends a tap on the
 * card to the callback and records an analytics event. The view type it returns is the layout
 * resource ID, so the same ID tells the list both which layout to inflate and which binder to
 * match.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.R
import base.Tracker
import app.moment.callback2.ViewResultCallback
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.RecommendEntity
import app.recycler.ItemBinder
import event.AnalyticsEvent

class MomentPublishTopicsItemType(data: RecommendEntity, val listener: ViewResultCallback<RecommendEntity>?) : ItemBinder<RecommendEntity, RecyclerView.ViewHolder>(data) {

    override fun getViewType(): Int {
        return R.layout.layout_topics_item
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Views are looked up on every bind because the plain holder type keeps no references to
        // them.
        val nameView: TextView = holder.itemView.findViewById(R.id.name)
        val labelView: TextView = holder.itemView.findViewById(R.id.label)
        val joinCountView: TextView = holder.itemView.findViewById(R.id.join_count)
        val element = holder.itemView.findViewById<View>(R.id.item_root)
        val name = data?.name ?: ""
        nameView.text = name
        // An empty or null label hides the label view and also clears its text, so a recycled card
        // does not keep a label from another topic.
        if (TextUtils.isEmpty(data?.label)) {
            labelView.text = ""
            labelView.visibility = View.GONE
        } else {
            labelView.text = data?.label
            labelView.visibility = View.VISIBLE
        }
        // When `join_count` is null the string "0" is passed to the format resource.
        joinCountView.text = holder.itemView.context.getString(R.string.joinCountFormat, data?.join_count ?: "0")
        element.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The callback gets the tapped card view along with the entity, and the tracking
                // event fires after it.
                listener?.onResult(element, data)
                // 埋点：话题卡片
                Tracker.track(AnalyticsEvent("话题卡片").put("\$title", "普通发布"))
            }
        })
    }
}
