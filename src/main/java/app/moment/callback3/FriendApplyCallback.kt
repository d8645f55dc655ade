/*
 * Reports an apply list load, requests a friend limit dialog with its id and text, and reports a
 * friend status change as an Int action.
 */
package app.moment.callback3

import com.daltavia.feature.moment.friend.bean.ApplyFriendBean

interface FriendApplyCallback {
    fun notifyApplyList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        list: MutableList<ApplyFriendBean?>?
    )

    fun showFriendLimitDialog(id: String?, limitText: String?)

    fun notifyFriendStatusChanged(targetId: String?, action: Int?)
}
