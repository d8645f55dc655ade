/*
 * Requests a fishing room for a friend from the server and routes into it as a live room when the
 * answer is usable. The finally block clears the fragment's in-flight flag on every outcome,
 * including thrown errors, so a new invite can start.
 */
package com.cydanix.msg.msg_api.conversation

import app.auth.HttpClientManager
import app.env.ToastUtils
import router.Router
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_api.net.FishingInviteRequest
import network.service.ChatMemberApi

suspend fun ConversationFragment.inviteFishing(friendId: String) {
    try {
        val api = HttpClientManager.create(ChatMemberApi::class.java)
        val body = FishingInviteRequest(friendId)
        val data = api.inviteFishingRoom(body)
        // A null response counts as 0.
        val roomId = data?.roomId ?: 0L
        // Only open the room while the chat partner is still the invited friend
        if (roomId in 1..Int.MAX_VALUE && isAdded) {
            val target = conversation?.user?.id
            if (target == friendId) {
                Router.build("/friend/live")
                    .withParam(
                        "live_params",
                        LiveParamsBean().apply {
                            this.room_id = roomId.toInt()
                            this.n_type = 1
                            this.enter_type = "chat_fishing"
                            this.gameMicNum = 3
                        },
                    )
                    .navigate()
                return
            }
        }
        if (roomId <= 0L) {
            ToastUtils.show("暂时无法创建双人垂钓，请稍后再试")
        }
    } finally {
        fishingInviteInFlight = false
    }
}
