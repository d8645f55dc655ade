/*
 * Callback that takes a fetched list of member states and hands it to the fragment's
 * mFriendStateType, ignoring the call object.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 好友状态回调处理器
 */
class FriendStateCallback(
    private val fragment: TouristNewCloseFriendMomentListFragment
) : (Call<ResponseBaseBean<List<MemberStateExtModel>>>, List<MemberStateExtModel>?) -> Unit {

    override fun invoke(call: Call<ResponseBaseBean<List<MemberStateExtModel>>>, list: List<MemberStateExtModel>?) {
        // Nothing happens while mFriendStateType is null, and a null list is passed on unchanged.
        fragment.mFriendStateType?.setMemberStateExts(list)
    }
}
