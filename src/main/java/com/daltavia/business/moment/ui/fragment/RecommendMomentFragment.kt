/*
 * Builds each page's request for the recommend or friend moment feed from arguments read in
 * onCreate. Paging uses mPage from the base fragment: a refresh or a page count of 0 restarts at
 * page 1, and later pages send the id of the last shown moment as the cursor. On the recommend
 * feed's first page, the topic request is zipped with the moment request.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import app.auth.HttpClientManager
import app.moment.api.MomentApi
import base.DataCallback
import com.daltavia.feature.moment.common.bean.Moment
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * The recommended moments of one sub tab ([tabId]); the same-city tab ([locateType] 1) asks for
 * moments nearby. Pages after the first continue from the last moment shown.
 */
open class RecommendMomentFragment : BaseMomentFragment() {
    private var isRecommend = true
    private var locateType = 0
    private var tabId = 0

    override val dotPage: String
        get() = "blog_recom"
    override val sensorTitle: String
        get() = "moment_recommend"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle the defaults stay: recommend feed, no location, tab 0.
        arguments?.let {
            isRecommend = it.getBoolean(ARG_RECOMMEND, true)
            locateType = it.getInt(ARG_LOCATE_TYPE)
            tabId = it.getInt(ARG_TAB_ID)
        }
    }

    override fun getDataObservable(
        ctx: Context, refresh: Boolean, pageCount: Int, lastItem: Any?, buffer: DataCallback<Unit>?
    ): Observable<out List<Any>?> {
        if (refresh || pageCount == 0) mPage = 1
        // Example: page 2 after a Moment with id "m9" sends "m9". Page 1, a last item that is not
        // a Moment, or a null id all send "0".
        val momentId = if (mPage != 1 && lastItem is Moment) lastItem.moment_id ?: "0" else "0"
        val category = if (isRecommend) "recommend" else "friend"
        val moments = HttpClientManager.getApi(MomentApi::class.java)
            .getMomentListResponse(category, momentId, "", pageCount, locateType == 1, tabId.toString())
            .map { response ->
                val list = ArrayList<Any>()
                // A non-2xx response, a missing body or a nonzero envelope code gives an empty
                // page instead of an error.
                response.body()?.takeIf { response.isSuccessful && it.code == 0 }?.data?.moment_list?.let { list.addAll(it) }
                list
            }
        if (mPage != 1 || !isRecommend) return moments
        // The recommend feed's first page opens with the topic row (MomentTopicListType), whose "more" opens the topics page.
        val topics = HttpClientManager.getApi(MomentApi::class.java).getMomentsByTag("")
            .map<List<Any>> { it.data.orEmpty() }.onErrorReturnItem(emptyList())
        // zip waits for both answers. An empty topic list is not inserted, so index 0 then stays a
        // moment.
        return Observable.zip(topics, moments, BiFunction<List<Any>, ArrayList<Any>, List<Any>> { row, list -> list.apply { if (row.isNotEmpty()) add(0, row) } })
    }

    companion object {
        private const val ARG_RECOMMEND = "is_recommend"
        private const val ARG_LOCATE_TYPE = "locate_type"
        private const val ARG_TAB_ID = "tab_id"

        @JvmStatic
        fun newInstance(isRecommend: Boolean, locateType: Int, tabId: Int) = RecommendMomentFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_RECOMMEND, isRecommend)
                putInt(ARG_LOCATE_TYPE, locateType)
                putInt(ARG_TAB_ID, tabId)
            }
        }
    }
}
