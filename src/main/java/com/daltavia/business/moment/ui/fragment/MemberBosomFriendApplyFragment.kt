/*
 * Pages close-friend requests into a refreshable list through UiKitRecyclerViewPage, which calls
 * getDataObservable for each page. Each IntimacyFriendApplyBean is bound with
 * IntimacyFriendApplyAdapter. isJumpReceive picks the received or sent list, and jumpId is sent
 * with every page request.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.feed.source.ItemProvider
import app.moment.api.MomentApi
import app.recycler.ItemBinder
import base.DataCallback
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean
import com.daltavia.business.moment.ui.adapter.IntimacyFriendApplyAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.mltech.cyrerex.R
import io.reactivex.Observable

/**
 * The close-friend requests, page by page: those received ([isJumpReceive]) or those sent. A
 * [jumpId] (from an invite message) asks the server to put that request first.
 */
class MemberBosomFriendApplyFragment : BaseFragment(), ItemProvider {
    /**
     * Stays 0 when no jump id was routed in.
     */
    var jumpId = 0
    var isJumpReceive = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.moment_fragment_notifications, container, false)
        UiKitRecyclerViewPage(root.findViewById(R.id.notificationList), LinearLayoutManager(root.context), this)
            .setRefreshLayout(root.findViewById<UiKitRefreshLayout>(R.id.notificationRefresh))
            .refresh()
        return root
    }

    /**
     * The request uses page + 1, so the first list page (0) asks for page 1 and page 2 asks for 3.
     * Any nonzero code gives an empty page rather than an error.
     */
    override fun getDataObservable(
        context: Context, isRefresh: Boolean, page: Int, param: Any?, callback: DataCallback<Unit>?
    ): Observable<out List<Any>?> =
        HttpClientManager.getApi(MomentApi::class.java)
            .getIntimacyApplyList(if (isJumpReceive) ACTION_RECEIVED else ACTION_SENT, page + 1, jumpId)
            .map { it.takeIf { r -> r.code == 0 }?.data.orEmpty() }

    /**
     * Items that are not an IntimacyFriendApplyBean get no binder.
     */
    override fun getItemType(context: Context, data: Any?, position: Int): ItemBinder<*, out RecyclerView.ViewHolder>? =
        (data as? IntimacyFriendApplyBean)?.let { IntimacyFriendApplyAdapter(context, it) }

    companion object {
        /**
         * Action codes sent as the first argument of the request.
         */
        const val ACTION_RECEIVED = 1
        const val ACTION_SENT = 2
    }
}
