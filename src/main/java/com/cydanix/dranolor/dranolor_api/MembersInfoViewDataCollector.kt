/*
 * Forwards each FriendMembersRequest from a flow to the fragment: it logs the value under the
 * fragment's tag, then hands the results of its membersInfo() and viewData() to
 * notifyMembersInfoWithData.
 */
package com.cydanix.dranolor.dranolor_api

import livebean.FriendMembersRequest
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 成员信息数据 Flow 收集器
 */
internal class MembersInfoViewDataCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<FriendMembersRequest> {

    override suspend fun emit(value: FriendMembersRequest) {
        handleMembersInfo(value)
    }

    private suspend fun handleMembersInfo(membersInfoViewData: FriendMembersRequest) {
        Logger2.log2(fragment.TAG, "observeFlowDatas:: membersInfoViewData:${membersInfoViewData}")
        // The arguments are evaluated left to right, so membersInfo() is called first.
        fragment.notifyMembersInfoWithData(
            membersInfoViewData.membersInfo(),
            membersInfoViewData.viewData()
        )
    }
}
