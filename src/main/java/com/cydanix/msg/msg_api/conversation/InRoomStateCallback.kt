/*
 * When the other user's in-room state has a room id, opens the live-room route and passes a
 * parcelable of live parameters.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import router.Router

/**
 * 对方在房间中时跳转到该直播间
 */
class InRoomStateCallback(
    private val fragment: ConversationFragment
) : (InRoomState?) -> Unit {

    override fun invoke(state: InRoomState?) {
        // A null state, or a state with no room id, does nothing.
        if (state?.room_id != null) {
            Router.build("/friend/live").withParcelable(
                "live_params",
                LiveParamsBean().apply {
                    this.room_id = state.room_id
                    n_type = 1
                    // This id comes from the conversation's user and is null when no conversation
                    // or user is loaded.
                    target_id = fragment.conversation?.user?.id
                    room_type = 20001
                    this.come_from = "chat_to_mic"
                }
            ).navigate()
        }
    }
}
