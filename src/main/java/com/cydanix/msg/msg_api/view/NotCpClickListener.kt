/*
 * Builds a click listener that sends the user either into a live room or to a member profile,
 * depending on whether the room info has a positive room_id.
 */
package com.cydanix.msg.msg_api.view

import android.view.View
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

internal fun NotCpClickListener(
    room: MemberStateExtModel.RoomInfo?,
    conversation: ConversationBean
): NoDoubleClickListener = object : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // A null room gives 0, which, like any id of 0 or below, takes the profile route.
        val roomId = room?.room_id ?: 0
        if (roomId > 0) {
            LiveParamsBean().also { liveParamsBean ->
                liveParamsBean.room_id = roomId
                liveParamsBean.n_type = 1
                liveParamsBean.room_type = 20001
                Router.build("/live/join")
                    .withParam("live_params", liveParamsBean).navigate()
            }
        } else {
            // Opens the member page for the conversation's user_id, tagged with from =
            // "conversation".
            Router.build("/member/info")
                .withParam("id", conversation.user_id)
                .withParam("from", "conversation").navigate()
        }
    }
}
