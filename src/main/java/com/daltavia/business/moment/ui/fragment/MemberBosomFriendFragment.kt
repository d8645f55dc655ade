package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.moment.api.MomentApi
import app.session2.MemberSession
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.mltech.cyrerex.R
import imageload.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import router.Router

/** A member's close friends ([targetId], oneself by default): each friend's avatar, name and intimacy; a tap opens the friend. */
class MemberBosomFriendFragment : BaseFragment() {
    var targetId: String? = null

    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        loading = HttpClientManager.getApi(MomentApi::class.java)
            .getIntimacyRelationMembers(targetId ?: MemberSession.uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val friends = response.takeIf { it.code == 0 }?.data?.items.orEmpty()
                list.adapter = FriendsAdapter(friends)
            }, {})
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loading?.dispose()
    }

    private class FriendsAdapter(val friends: List<BosomFriendBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = friends.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_friend_state_card, parent, false)
                .apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val friend = friends[position]
            val view = holder.itemView
            ImageLoader.load(view.findViewById<ImageView>(R.id.friendStateAvatar), friend.user?.avatar_url, isCircle = true)
            view.findViewById<TextView>(R.id.friendStateName).text = friend.user?.nickname
            view.findViewById<TextView>(R.id.friendStateText).text = friend.intimacy_score_text
            view.setOnClickListener { Router.build("/member/info").withParam("id", friend.user?.id).navigate() }
        }
    }
}
