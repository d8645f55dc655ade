/*
 * Collects the view model's dialogEvent flow with a RedPeldeTiaRewardCollector bound to the same
 * fragment.
 */
package com.cydanix.dranolor.dranolor_api

/**
 * dialogEvent Flow 收集协程
 */
internal class MembersInfoObserverCoroutine(
    private val fragment: PublicLiveFragment
) {

    suspend fun invokeSuspend() {
        // Skips collection entirely when either is null.
        val dialogEvent = fragment.mViewModel?.dialogEvent ?: return
        dialogEvent.collect(RedPeldeTiaRewardCollector(
            fragment
        ))
    }
}
