/*
 * Reports a follow list load, and a follow operation on one target with a string type.
 */
package app.moment.callback3

import com.daltavia.feature.moment.common.bean.FriendFollow

interface FollowListCallback {
    fun notifyFollowList(isSuccess: Boolean, isRefresh: Boolean, list: MutableList<FriendFollow>?)
    fun notifyOpFollowFriend(targetId: String?, type: String?)
}
