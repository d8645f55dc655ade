/*
 * Makes the same call as SendMicRequestAccept but with status 0, reading the room id at invoke
 * time, not at construction.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember

class SendMicRequestReject(
    private val fragment: PublicLiveFragment,
    private val member: DranoLorMember,
    private val micNum: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel?.handleInvitedMicNum(
            fragment.mDranoLorManager?.room?.id,
            0,
            member.request_id ?: 0,
            micNum
        )
    }
}
