/*
 * Callback that hands the received memberStateExts list, which may be null, to the fragment's
 * mFriendStateType through setMemberStateExts; it does nothing while mFriendStateType is null.
 */
package com.daltavia.business.moment.ui.fragment

import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MemberStateExtsCallback(
    private val fragment: NewCloseFriendMomentListFragment
) : (Call<ResponseBaseBean<List<MemberStateExtModel>>>, List<MemberStateExtModel>?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<List<MemberStateExtModel>>>, memberStateExts: List<MemberStateExtModel>?) {
        fragment.mFriendStateType?.setMemberStateExts(memberStateExts)
    }
}
