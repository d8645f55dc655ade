/*
 * Binds a list of friend states as one row that holds a horizontal emoji list. Taps and updates
 * are routed to a single FriendStateListEmojiAdapter. That inner adapter is created on the first
 * bind and kept, so forwarding calls made before any bind are dropped. Tapping the current user's
 * own state opens the status publisher, while tapping a friend's state opens the emoji detail
 * screen and marks that state read.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.AppInfo
import app.kit.dpToPx
import app.recycler.ItemBinder
import app.session2.MemberSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.business.moment.R
import com.daltavia.business.moment.bean.IMEmojiChangeBean
import com.daltavia.business.moment.bean.IMStateChangeBean
import com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.daltavia.feature.moment.common.bean.FriendState
import com.daltavia.feature.moment.friend.ui.view.GridDividerItemDecoration
import inject.InjectMode
import prefs.PrefsHolder
import router.Router
import keyboard.TrackingHelper

class FriendStateAdapter(
        val context: Context,
        private var friendStates: List<FriendState>?
) : ItemBinder<List<FriendState>, RecyclerView.ViewHolder>(friendStates) {

    override fun getViewType(): Int = R.layout.moment_item_friend_state_list

    private var emojiAdapter: FriendStateListEmojiAdapter? = null
    private var currentMember: Member = MemberSession.getInstance().getMember()

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        val emojiList = viewHolder.itemView.findViewById<RecyclerView>(R.id.emojiList)
        emojiList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter is built only once, so later binds reuse it along with the click handling it
        // holds.
        if (emojiAdapter == null) {
            emojiAdapter = FriendStateListEmojiAdapter({ fs, _ ->
                if (!PrefsHolder.getInstance().getBoolean("showed_friend_avatar_foreground", false)) {
                    PrefsHolder.getInstance().put("showed_friend_avatar_foreground", true)
                    if ((emojiAdapter?.itemCount ?: 0) > 1) {
                        emojiAdapter?.notifyItemChanged(1)
                    }
                }
                // The check reads the session member at click time, not when the adapter was
                // constructed.
                if (fs?.uid == MemberSession.getInstance().getMember().id) {
                    Router.build("/moment/publish_status")
                            .withParam("common_refer_page", "moment_type")
                            .navigate()
                    TrackingHelper.track("friends_moment"," status_my")
                } else {
                    openEmojiDetail(fs)
                    TrackingHelper.track("friends_moment","status_friends")
                }
            })
        }
        emojiList.adapter = emojiAdapter
        // Each bind passes the list held at that moment, so the row shows whatever setFriendStates
        // last stored.
        emojiAdapter?.setData(friendStates)
        // The guard keeps repeated binds from stacking divider decorations on the same list.
        if (emojiList.itemDecorationCount == 0) {
            emojiList.addItemDecoration(GridDividerItemDecoration(dpToPx(10), dpToPx(0)))
        }
    }

    /**
     * 状态已读
     */
    fun markStateRead(fs: FriendState?) {
        // The state object is changed in place before being passed to replaceState; a null state
        // changes nothing.
        fs?.user_ext?.emoticon?.unread_count = 0
        fs?.current_state?.is_read = true
        emojiAdapter?.replaceState(fs)
    }

    fun markReadByUid(uid: String?) {
        // Only the first state with that uid is marked, and an unknown uid does nothing.
        friendStates?.find { it.uid == uid }?.let { markStateRead(it) }
    }

    fun getFriendUids(): List<String>? {
        // A null uid is mapped to an empty string. The result is null until the inner adapter
        // exists.
        return emojiAdapter?.getFriendsExcludingSelf()?.map { it.uid ?: "" }
    }

    /**
     * 查看某个好友的emoji状态
     */
    fun openEmojiDetail(fs: FriendState?) {
        // Returns without opening or marking read if the dialog is already showing, or if the app
        // is not in the foreground.
        if (FriendStateEmojiInteractFragment.isShowing()) {
            return
        }
        // Outside debug mode, as AppInfo reports it, the method returns here, so it neither
        // navigates nor marks the state read.
        if (!AppInfo.isDebugMode()) {
            return
        }
        // friendNum is the list size minus one: five states send 4, and a null or empty list sends
        // -1.
        Router.build("/moment/friend_state_emoji_detail")
                .withValue("friendState", fs, InjectMode.SERIALIZABLE)
                .withParam("friendNum", (friendStates?.size ?: 0) - 1)
                .navigate()
        markStateRead(fs)
    }

    fun openEmojiDetailByUid(uid: String?) {
        friendStates?.find { it.uid == uid }?.let {
            openEmojiDetail(it)
        }
    }

    fun updateMemberStates(list: List<MemberStateExtModel>?) {
        emojiAdapter?.setMemberStates(list)
    }

    /**
     * The new list also serves later binds and the uid lookups.
     */
    fun setFriendStates(list: List<FriendState>?) {
        friendStates = list
        emojiAdapter?.setData(list)
    }

    fun onEmojiChange(bean: IMEmojiChangeBean?) {
        emojiAdapter?.onEmojiChanged(bean)
    }

    fun onStateChange(bean: IMStateChangeBean?) {
        emojiAdapter?.onStateChanged(bean)
    }
}
