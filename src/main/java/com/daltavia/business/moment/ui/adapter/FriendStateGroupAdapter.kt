/*
 * Renders friend states as a horizontal RecyclerView nested inside one group row. The inner
 * FriendStateListAdapter is created on the first bind and kept, so later binds, updateFriendStates
 * and setMemberStateExts all feed that same instance. Before the first bind, those two methods do
 * nothing and getFriendUids returns null. Clicking the signed-in member's own entry that has no
 * current state opens the publish-status route. Any other click opens the friend state detail
 * route with a filtered list and the clicked position.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import app.kit.dpToPx
import app.recycler.ItemBinder
import app.session2.MemberSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.feature.moment.common.bean.FriendState
import com.daltavia.feature.moment.friend.ui.view.GridDividerItemDecoration
import router.RouteBuilder
import router.Router
import inject.InjectMode
import keyboard.TrackingHelper

/**
 * Adapter for grouping friend states
 */
class FriendStateGroupAdapter(
    private var context: Context,
    var friendStates: List<FriendState>?
) : ItemBinder<List<FriendState>, RecyclerView.ViewHolder>(friendStates) {

    private var stateListAdapter: FriendStateListAdapter? = null
    /**
     * Read once when the binder is created. The own-entry check in the click handler reads
     * MemberSession at click time, but the filter for the detail list uses this captured value.
     */
    private val currentMember: Member? = MemberSession.instance.member

    override fun getViewType(): Int = LayoutIds.friend_state_group

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recyclerView = holder.itemView.findViewById<RecyclerView>(ResourceIds.recyclerView)
        // A new horizontal layout manager is assigned on every bind, including rebinds of a
        // recycled holder.
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        if (stateListAdapter == null) {
            stateListAdapter = FriendStateListAdapter { friendState, position ->
                if (friendState?.uid == MemberSession.instance.member.id && friendState?.current_state == null) {
                    RouteBuilder.withParam(Router.build("/moment/publish_status"),
                        "common_refer_page", "moment_type").navigate()
                    TrackingHelper.trackEvent("friends_moment", " status_my")
                } else {
                    // 打开好友状态详情页，排除没有状态的自己
                    val filteredFriendStates = friendStates?.filter { it.uid != currentMember?.id || it.current_state != null }
                    // The filtered list travels as a serializable extra under "friendStates",
                    // together with the position reported by the inner adapter's callback.
                    RouteBuilder.withParam(
                        Router.build("/moment/friend_state_detail")
                            .withExtra("friendStates", filteredFriendStates, InjectMode.SERIALIZABLE),
                            "position", position).navigate()
                    TrackingHelper.trackEvent("friends_moment", "status_friends")
                }
            }
        }
        // Assigning an adapter again makes RecyclerView discard its current item views and rebind
        // them, so this only assigns when the holder shows a different adapter.
        if (recyclerView?.adapter !== stateListAdapter) {
            recyclerView?.adapter = stateListAdapter
        }
        stateListAdapter?.setData(friendStates)
        // Added only while no decoration is attached, so rebinding the same holder does not stack
        // spacing; the arguments are 10dp and 0dp.
        if (recyclerView?.itemDecorationCount == 0) {
            recyclerView?.addItemDecoration(GridDividerItemDecoration(10.dpToPx(), 0.dpToPx()))
        }
    }

    /**
     * A null uid becomes an empty string in the result, so the list keeps one entry per state the
     * inner adapter returns.
     */
    fun getFriendUids(): List<String>? {
        return stateListAdapter?.getFriendStatesExcludingSelf()?.map { it.uid ?: "" }
    }

    fun setMemberStateExts(exts: List<MemberStateExtModel>?) {
        stateListAdapter?.bindStateExts(exts)
    }

    /**
     * If the inner adapter does not exist yet, the new list is only stored and is pushed to it on
     * the next bind.
     */
    fun updateFriendStates(states: List<FriendState>?) {
        friendStates = states
        stateListAdapter?.setData(friendStates)
    }
}
