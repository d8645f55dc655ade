/*
 * Reports an apply-list load with success and refresh flags, and a friend status change for one
 * target.
 */
package app.moment.callback3

import com.cydanix.core.common.data.live.DranoLorMember

interface DranoLorCallback {
    fun notifyApplyList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        list: List<DranoLorMember>?
    )

    fun notifyFriendStatusChanged(targetId: String?, isAgree: Boolean?)
}
