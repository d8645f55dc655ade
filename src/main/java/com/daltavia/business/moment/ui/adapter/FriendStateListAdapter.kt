/*
 * Binds a list of FriendState items into cards that show an avatar, a state name, a state icon,
 * and a bubble and dot tinted with the state's color. setData replaces the list. bindStateExts
 * then writes extension data, keyed by user_id, onto those same FriendState objects, so it only
 * takes effect after setData; both methods refresh every card. When a card's extension reports
 * status 2 with one of two room types, the state text gives way to a room button that sends an
 * analytics event and routes to "/join/target". The member read at construction separates the
 * user's own card from friends' cards.
 */
package com.daltavia.business.moment.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import event.AnalyticsEvent
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.business.moment.databinding.MomentItemFriendStateBinding
import app.gift.util.ColorValidator
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendState
import analytics.IdentityManager
import imageload.ImageLoader
import com.cydanix.dranolor.dranolor_api.Drawables
import router.Router
import app.analytics3.AnalysisSdk
import app.session2.MemberSession
import app.util.isNullString
import tracker.AnalyticsTracker

/**
 * 好友状态横滑列表的适配器。
 *
 * 负责展示圆形头像、状态文字与状态图标，并按状态配色；
 * 好友在房间中时展示进房入口。
 */
class FriendStateListAdapter(
        /**
         * 点击回调。
         */
        val onClickAction: (FriendState, Int) -> Unit,
) :
        RecyclerView
        .Adapter<FriendStateListAdapter.FriendStateAvatarViewHolder>() {

    // Stays null until setData runs, and getItemCount then reports 0. bindStateExts changes the
    // items in this list in place.
    private var friendStates: List<FriendState>? = null
    // Read once when the adapter is created, so isSelf and getFriendStatesExcludingSelf both
    // compare against this value.
    private var currentMember: Member? = MemberSession.getInstance().currentMember

    override fun onBindViewHolder(
            holder: FriendStateAvatarViewHolder,
            @SuppressLint("RecyclerView") position: Int,
    ) {
        friendStates?.get(position)?.let { friendState ->
            val cardColor =
                    if (ColorValidator.isValidColor(friendState.current_state?.color)) friendState.current_state?.color
                    else "#FFFFFF"
            val isSelf = friendState.uid == currentMember?.id

            holder.binding.tvStateName.apply {
                // Only the user's own card replaces a null or empty name with the prompt. Other
                // cards show the name as it is, which may be empty.
                if (isSelf) {
                    // 本人未设置状态时展示默认引导文案
                    val stateName = friendState.current_state?.name
                    text = if (stateName.isNullOrEmpty()) "在干嘛？" else stateName
                } else {
                    text = friendState.current_state?.name
                }
            }

            ImageLoader.load(
                    holder
                            .binding
                            .ivAvatar,
                    friendState.avatar_url,
                    Drawables.avatar_placeholder,
                    isCircle = true
            )

            // cardColor is white ("#FFFFFF") whenever ColorValidator rejects the state's color,
            // including when the state or its color is null. parseColor therefore gets only a
            // validated value or that fallback.
            holder.binding.stateBubble.setColor(Color.parseColor(cardColor)).refresh()
            holder.binding.stateDot.setColor(Color.parseColor(cardColor)).isFill(true).refresh()

            val icon = friendState.current_state?.icon
            // A null state or an empty icon URL uses the local default drawable. Otherwise the
            // remote icon loads, with the avatar placeholder shown meanwhile.
            if (icon.isNullOrEmpty()) {
                holder.binding.ivStateIcon?.setImageResource(Drawables.state_icon_default)
            } else {
                ImageLoader.load(
                        holder.binding.ivStateIcon,
                        icon,
                        Drawables.avatar_placeholder
                )
            }
            // 房间入口展示逻辑：好友在房间中时隐藏状态文字，显示进房按钮（上锁为敲敲门，否则为一起玩）
            val showRoomAction =
                    friendState.state_ext?.status == 2 &&
                    (friendState.state_ext?.room?.room_type == 20001 ||
                     friendState.state_ext?.room?.room_type == 30001)
            // Both branches set both views because holders are recycled: a holder that last showed
            // the room button would otherwise keep it. The state name becomes INVISIBLE, so it
            // keeps its space, while the button becomes GONE in the other branch.
            if (showRoomAction) {
                holder.binding.tvStateName?.visibility = View.INVISIBLE
                holder.binding.tvRoomAction?.visibility = View.VISIBLE
                val lockState = friendState.state_ext?.room?.lock_state
                // A null lock_state counts as unlocked and gets the second label.
                holder.binding.tvRoomAction?.text =
                        if (lockState == true) "敲敲门🍭" else "一起玩🥳"
            } else {
                holder.binding.tvStateName?.visibility = View.VISIBLE
                holder.binding.tvRoomAction?.visibility = View.GONE
            }

            // 卡片点击事件
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Passes the position this holder was bound with, together with the same
                    // FriendState instance.
                    onClickAction.invoke(friendState, position)
                }
            })
            // Set again on every bind so the click uses this item's room data.
            holder.binding.tvRoomAction?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // 互动点击埋点：敲门或进入好友所在房间
                    trackMutualClick(
                            "friends_moment",
                            if (friendState.state_ext?.room?.lock_state == true) "knock_public_room" else "enter_public_room",
                            friendState.uid,
                            friendState.state_ext?.room?.room_id
                    )
                    // room_id and room_type come from state_ext.room. n_type is fixed at 1, and
                    // enter_type tags this list as the entry source.
                    val liveParams = LiveParamsBean().apply {
                        room_id = friendState.state_ext?.room?.room_id
                        n_type = 1
                        target_id = friendState.uid
                        room_type = friendState.state_ext?.room?.room_type
                        enter_type = "friend_state_list"
                    }
                    // The analytics event above is sent before navigation begins.
                    Router.build("/join/target").withParam("live_params", liveParams).navigate()
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendStateAvatarViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val view = MomentItemFriendStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FriendStateAvatarViewHolder(view)
    }

    override fun getItemCount(): Int = friendStates?.size ?: 0

    /**
     * 更新数据集并全量刷新。
     */
    fun setData(newList: List<FriendState>?) {
        // Stores the caller's list reference as given, then redraws every card.
        friendStates = newList
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    /**
     * 绑定好友状态扩展信息（state_ext）：
     * - friendsMoments 列表用于建立 user_id -> stateExt 映射
     * - 遍历当前好友列表，将匹配到的 stateExt 写入 friendState.state_ext
     * - 完成后通过 notifyDataSetChanged 全量刷新。
     */
    fun bindStateExts(friendsMoments: List<MemberStateExtModel>?) {
        // 建立映射便于从 userId 快速定位 stateExt
        val statusMap = friendsMoments?.associateBy { it.user_id.orEmpty() } ?: emptyMap()
        // 逐个好友赋值对应的扩展信息
        friendStates?.forEach { friendState ->
            friendState.state_ext = statusMap[friendState.uid]
        }
        // 统一刷新，保证状态同步到 UI
        notifyDataSetChanged()
    }

    /**
     * 上报互动点击埋点。
     */
    private fun trackMutualClick(title: String?, element_content: String?, targetId: String?, roomId: Int?) {
        // If the lookup returns no service, nothing is tracked.
        val tracker: AnalyticsTracker? = AnalysisSdk.getService(IdentityManager::class.java)
        tracker?.let { service ->
            AnalyticsEvent("mutual_click_template").apply {
                put("\$title", title)
                put("\$element_content", element_content)
                // Optional keys are added only when present: mutual_object_id needs a targetId
                // that passes isNullString, and attachment_id needs a non-null roomId. For
                // example, a null roomId sends only the title, element content and target.
                if (!isNullString(targetId)) {
                    put("mutual_object_id", targetId)
                }
                roomId?.let { id ->
                    put("attachment_id", id)
                }
            }.also { service.track(it) }
        }
    }

    /**
     * 获取除本人外的好友状态列表。
     */
    fun getFriendStatesExcludingSelf(): List<FriendState> {
        // A null list yields an empty list. Items whose uid equals the id captured at construction
        // are dropped.
        return friendStates?.filter { it.uid != currentMember?.id } ?: emptyList()
    }

    /**
     * ViewHolder 持有绑定对象，方便在绑定时直接访问视图。
     */
    class FriendStateAvatarViewHolder(val binding: MomentItemFriendStateBinding) :
            RecyclerView.ViewHolder(binding.root)

}
