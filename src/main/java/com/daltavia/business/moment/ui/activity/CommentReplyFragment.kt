/*
 * Lists reply and like notifications in a refreshable, paged recycler page. For each page, the
 * page calls getDataObservable, which runs the overridable request and keeps the body's data only
 * when the HTTP call succeeded and its code is 0. getItemType wraps each ReplyNotification in a
 * NotificationType row, and a tap on that row goes to onNotificationClick. Subclasses change only
 * request and the click handling to list other notifications over the same paging.
 */
package com.daltavia.business.moment.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.feed.source.ItemProvider
import app.moment.api.MomentApi
import app.recycler.ItemBinder
import base.DataCallback
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.mltech.cyrerex.R
import io.reactivex.Observable
import router.Router
import retrofit2.Call
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * The notifications about my moments (replies and likes), newest first, paged by the last id. A
 * reply opens its moment at the comment; a like opens who liked it.
 */
open class CommentReplyFragment : BaseFragment(), ItemProvider {
    protected var page: UiKitRecyclerViewPage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.moment_fragment_notifications, container, false)
        page = UiKitRecyclerViewPage(root.findViewById(R.id.notificationList), LinearLayoutManager(root.context), this)
            .setRefreshLayout(root.findViewById<UiKitRefreshLayout>(R.id.notificationRefresh))
        // The first page is loaded when the view is created, so each new view starts from page 0.
        page?.refresh()
        return root
    }

    /** The page of notifications after [lastId] ("0" for the first). */
    protected open fun request(api: MomentApi, lastId: String): Call<ResponseBaseBean<List<ReplyNotification>>> =
        api.getNotifications(lastId)

    override fun getDataObservable(
        context: Context, isRefresh: Boolean, page: Int, param: Any?, callback: DataCallback<Unit>?
    ): Observable<out List<Any>?> {
        // Page 0 always asks from "0". Later pages key off param, which is expected to be the last
        // loaded notification, e.g. a last id of "57" requests what comes after 57. Any other
        // param falls back to "0", which restarts from the top.
        val lastId = if (page == 0) "0" else (param as? ReplyNotification)?.id ?: "0"
        return Observable.fromCallable {
            // execute() is a blocking Retrofit call made inside the callable, so the request
            // happens at subscription, not when the observable is built.
            val response = request(HttpClientManager.getApi(MomentApi::class.java), lastId).execute()
            // A failed response, a null body or a nonzero code yields an empty list rather than an
            // error. An exception thrown by execute() still reaches the subscriber as an error
            // through fromCallable.
            response.body()?.takeIf { response.isSuccessful && it.code == 0 }?.data.orEmpty()
        }
    }

    /**
     * Items that are not a ReplyNotification get no binder (null).
     */
    override fun getItemType(context: Context, data: Any?, position: Int): ItemBinder<*, out RecyclerView.ViewHolder>? =
        (data as? ReplyNotification)?.let { NotificationType(it) }

    protected open fun onNotificationClick(notification: ReplyNotification) {
        // Only the exact type "like" opens the like list. Any other type, including null, opens
        // the moment detail at the comment.
        if (notification.type == "like") {
            Router.build("/message/comment_praise_detail").withSerializable("notification", notification).navigate()
        } else {
            Router.build("/moment/detail")
                .withParam("moment_id", notification.moment?.moment_id)
                .withParam("comment_id", notification.comment_id)
                .navigate()
        }
    }

    inner class NotificationType(data: ReplyNotification) : ItemBinder<ReplyNotification, RecyclerView.ViewHolder>(data) {
        override fun getViewType(): Int = R.layout.item_moment_comment

        override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Nothing is bound when the binder has no data.
            val notification = data ?: return
            holder.itemView.findViewById<TextView>(R.id.commentNickname).text = notification.member?.nickname
            holder.itemView.findViewById<TextView>(R.id.commentContent).text = notification.content
            // The listener captures this row's notification, so each rebind replaces it on the
            // recycled view.
            holder.itemView.setOnClickListener { onNotificationClick(notification) }
        }
    }
}
