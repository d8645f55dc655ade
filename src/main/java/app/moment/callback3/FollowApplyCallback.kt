/*
 * Reports a follow-me list load, with refresh before success unlike sibling callbacks, and a
 * follow status change.
 */
package app.moment.callback3

import com.daltavia.feature.moment.friend.bean.FollowMeBean

interface FollowApplyCallback {
    fun notifyApplyList(
        refresh: Boolean, isSuccess: Boolean,
        list: MutableList<FollowMeBean?>?
    )

    fun notifyFollowStatusChanged(targetId: String?, type: Int?)
}
