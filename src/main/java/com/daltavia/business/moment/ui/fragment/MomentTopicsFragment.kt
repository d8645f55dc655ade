/*
 * Shows a vertical list of topic chips, filled by one request that is made when the view is
 * created. The fragment owns the topics list. The request's success callback replaces the list's
 * contents on the main thread and tells the adapter to rebind. onDestroyView disposes the request
 * so that a late answer does not arrive after the view is gone.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.moment.api.MomentApi
import com.daltavia.business.moment.view.MomentTopicItemView
import com.daltavia.feature.moment.common.bean.RecommendEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import router.Router

/** Every moment topic (moment/v1/moments/tag with no tag); a tap opens the topic's page. */
class MomentTopicsFragment : Fragment() {

    /**
     * Read by the adapter by position; only the success callback changes it, on the main thread.
     */
    private val topics = ArrayList<RecommendEntity>()
    /**
     * Kept so onDestroyView can cancel a request still in flight; null until the first view is
     * created.
     */
    private var request: Disposable? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(MomentTopicItemView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val topic = topics[position]
            (holder.itemView as MomentTopicItemView).bindData(topic)
            // The listener is set again on every bind, so a recycled row opens the topic it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener {
                Router.build("/webview")
                    .withParam("page_url", topic.href)
                    .withParam("appbar_type", 1)
                    .navigate()
            }
        }

        override fun getItemCount(): Int = topics.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MomentTopicsFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A failed request leaves the list empty.
        request = HttpClientManager.create(MomentApi::class.java).getMomentsByTag("")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                topics.clear()
                // A null data field leaves the list empty. The clear above stops a second view
                // creation from appending duplicates to the earlier result.
                response.data?.let { topics.addAll(it) }
                adapter.notifyDataSetChanged()
            }, { })
    }

    override fun onDestroyView() {
        // Disposed before super so that a pending response cannot update the list once the view is
        // torn down.
        request?.dispose()
        super.onDestroyView()
    }
}
