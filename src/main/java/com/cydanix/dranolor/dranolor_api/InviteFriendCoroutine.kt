/*
 * Emits invite requests to the view model's invite flow, one per uid in list order.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import invite.InviteFriendRequest

/**
 * 邀请指定好友的协程实现
 */
class InviteFriendCoroutine(
    private val model: PublicLiveViewModel,
    private val body: DranoLorInviteFriendBody?
) {
    suspend operator fun invoke() {
        val uidsList = body?.uids
        // A null body, null uids or an empty list all emit a single request with both fields null.
        if (uidsList.isNullOrEmpty()) {
            model.inviteFriendFlow.emit(InviteFriendRequest(null, null))
            return
        }
        uidsList.forEach { uidsText ->
            model.inviteFriendFlow.emit(InviteFriendRequest(uidsText, null))
        }
    }
}
