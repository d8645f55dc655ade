/*
 * Collects the view model's micCook flow with a FriendListStateCollector, suspending while
 * collection runs.
 */
package com.cydanix.dranolor.dranolor_api

/**
 * 好友列表状态 Flow 收集协程
 */
internal class FriendListStateCoroutine(
    private val fragment: PublicLiveFragment
) {

    suspend fun invokeSuspend() {
        // If the view model or the flow is null, this returns without collecting.
        val micCook = fragment.mViewModel?.micCook ?: return
        micCook.collect(FriendListStateCollector(
            fragment
        ))
    }
}
