/*
 * Acts as a two-argument callback that forwards the received member state list, possibly null, to
 * the fragment's mFriendEmojiType via updateMemberStates; a null mFriendEmojiType skips the
 * update.
 */
package com.daltavia.business.moment.ui.fragment

import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class FriendEmojiStatesCallback(
    private val fragment: NewCloseFriendMomentListFragment
) : (Call<ResponseBaseBean<List<MemberStateExtModel>>>, List<MemberStateExtModel>?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<List<MemberStateExtModel>>>, modelList: List<MemberStateExtModel>?) {
        fragment.mFriendEmojiType?.updateMemberStates(modelList)
    }
}
