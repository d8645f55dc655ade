/*
 * Calls the view model's invited-mic handler with status 1, the current room id, the member's
 * request id and the seat.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember

class SendMicRequestAccept(
    private val fragment: PublicLiveFragment,
    private val member: DranoLorMember,
    private val micNum: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel?.handleInvitedMicNum(
            fragment.mDranoLorManager?.room?.id,
            1,
            member.request_id ?: 0,
            micNum
        )
    }
}
