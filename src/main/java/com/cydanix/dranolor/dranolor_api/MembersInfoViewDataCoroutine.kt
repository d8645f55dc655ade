/*
 * Collects the view model's micState flow with a MembersInfoViewDataCollector, suspending until
 * collection ends.
 */
package com.cydanix.dranolor.dranolor_api

/**
 * 成员信息数据 Flow 收集协程
 */
internal class MembersInfoViewDataCoroutine(
    private val fragment: PublicLiveFragment
) {

    suspend fun invokeSuspend() {
        // Returns at once if either is null.
        val micState = fragment.mViewModel?.micState ?: return
        micState.collect(MembersInfoViewDataCollector(
            fragment
        ))
    }
}
