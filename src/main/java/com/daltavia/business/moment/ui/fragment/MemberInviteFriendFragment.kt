/*
 * Shows a single-page list of the member's friends inside the notifications layout, with
 * UiKitRecyclerViewPage driving the loading through this fragment as its ItemProvider.
 * getDataObservable supplies the rows and getItemType turns each Member into a FriendItem. In each
 * row the avatar opens the member's info page and the invite button routes with the friend's id.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.feed.source.ItemProvider
import app.moment.api.MomentApi
import app.recycler.ItemBinder
import base.DataCallback
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.uikit.view.recycleview.UiKitRecyclerViewPage
import com.mltech.cyrerex.R
import imageload.ImageLoader
import io.reactivex.Observable
import router.Router

/**
 * 邀请好友成为CP/闺蜜: the member's friends (one page); "邀请" opens the chat with the relation gift
 * panel ("/moment/send_gift"), where the invitation is sent as a relation gift.
 */
class MemberInviteFriendFragment : BaseFragment(), ItemProvider {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.moment_fragment_notifications, container, false)
        // The page helper asks this fragment for data and item binders; refresh() starts the first
        // load right after the view is built.
        UiKitRecyclerViewPage(root.findViewById(R.id.notificationList), LinearLayoutManager(root.context), this)
            .setRefreshLayout(root.findViewById<UiKitRefreshLayout>(R.id.notificationRefresh))
            .refresh()
        return root
    }

    /**
     * Page 0 fetches the friends, and any later page yields an empty list, so no second request is
     * made. A response whose code is not 0, or that has no list, also becomes an empty list.
     */
    override fun getDataObservable(
        context: Context, isRefresh: Boolean, page: Int, param: Any?, callback: DataCallback<Unit>?
    ): Observable<out List<Any>?> =
        if (page > 0) Observable.just(emptyList())
        else HttpClientManager.getApi(MomentApi::class.java).getFriends()
            .map { it.takeIf { r -> r.code == 0 }?.data?.list.orEmpty() }

    /**
     * Only Member rows get a binder; anything else returns null.
     */
    override fun getItemType(context: Context, data: Any?, position: Int): ItemBinder<*, out RecyclerView.ViewHolder>? =
        (data as? Member)?.let { FriendItem(it) }

    /**
     * Binds one friend row; the layout id doubles as the view type.
     */
    private class FriendItem(val member: Member) : ItemBinder<Any, RecyclerView.ViewHolder>(member) {
        override fun getViewType(): Int = R.layout.moment_item_invite_friend

        override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            val avatar = view.findViewById<ImageView>(R.id.user_avatar)
            ImageLoader.loadImage(avatar, member.getRealAvatar(), isCircle = true)
            avatar.setOnClickListener { Router.build("/member/info").withParam("id", member.id).navigate() }
            view.findViewById<TextView>(R.id.user_name).text = member.nickname
            view.findViewById<TextView>(R.id.inviteBtn).setOnClickListener {
                Router.build("/moment/send_gift").withParam("member_id", member.id).navigate()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so nothing about the list is configured per instance.
         */
        fun newInstance() = MemberInviteFriendFragment()
    }
}
