/*
 * Delivers a fetched member list together with its refresh flag, plus the outcome of each invite
 * by target.
 */
package family.callback

import com.cydanix.core.common.data.member.Member

/**
 * 家族邀请关注列表回调
 */
interface FamilyInviteListCallback {

    fun onFetchInviteList(list: List<Member>?, isSuccess: Boolean, isRefresh: Boolean)

    fun onInviteJoin(targetId: String?, isSuccess: Boolean)

}
