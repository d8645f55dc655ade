/*
 * Collects the view model's micNum flow with a SelfMicStateCollector, so each micNum value reaches
 * notifySelfMicState.
 */
package com.cydanix.dranolor.dranolor_api

/**
 * 自己的麦位状态通知 Flow 收集协程
 */
internal class SelfMicStateCoroutine(
    private val fragment: PublicLiveFragment
) {

    suspend fun invokeSuspend() {
        // A null view model or flow means no collection.
        val micNum = fragment.mViewModel?.micNum ?: return
        micNum.collect(SelfMicStateCollector(
            fragment
        ))
    }
}
