/*
 * Confirms a member's mic request by passing the room id and seat to a ticket check, with accept
 * and reject senders as its two outcomes.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.core.common.data.live.DranoLorMember
import app.fishing.room.TicketGate

class MicRequestConfirm(
    private val member: DranoLorMember,
    private val fragment: PublicLiveFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isVip: Boolean) {
        // A missing mic number becomes seat 0, and both outcomes send this value.
        val micNum = member.mic_num ?: 0
        // Null when the manager or its room is absent; passed on as is.
        val roomId = fragment.mDranoLorManager?.room?.id
        TicketGate.checkTicketThenApplyMic(
            fragment = fragment,
            roomId = roomId,
            micNum = micNum,
            onProceed = SendMicRequestAccept(fragment, member, micNum),
            onNoTicket = SendMicRequestReject(fragment, member, micNum)
        )
    }
}
