/*
 * Sets up a lock or unlock mic request: success shows a toast matching isUnlock and refreshes room
 * info, while errors and failures go to the shared singleton handlers.
 */
package com.cydanix.dranolor.dranolor_api

import app.env.ToastUtils
import httpcall.RequestBuilder

internal class LockMicRequestBlock(
    private val isUnlock: Boolean,
    private val fragment: PublicLiveFragment
) : Function1<RequestBuilder<String?>, Unit> {
    override fun invoke(t: RequestBuilder<String?>) {
        t.onSuccess { _, _ ->
            ToastUtils.show(if (isUnlock) "解锁成功" else "锁麦成功")
            // A delay of 0L asks for the refresh at once; nothing happens if the manager is null.
            fragment.mDranoLorManager?.scheduleRoomInfoRefresh(0L, "PublicLiveFragment.requestLockMic")
        }
        t.onError(LockMicErrorHandler)
        t.onFailure(LockMicFailureHandler)
    }
}
