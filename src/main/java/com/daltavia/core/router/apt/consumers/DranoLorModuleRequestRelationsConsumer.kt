/*
 * Collects the ids of the current room's mic members, fetches their info through
 * DranoLorMicRepository and merges the reply back into that same room.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import routecall.Call
import router.AppRouter

/** Handles "/live/member/update_relation": reloads the current room's mic members (their relation and intimacy) after a relation changed. */
@Keep
class DranoLorModuleRequestRelationsConsumer : AppRouter<Unit>("", "/live/member/update_relation") {
    override fun consume(call: Call<*>) {
        val room = DranoLorState.currentRoom ?: return
        // No mic members, or none with an id, means no request.
        val uids = room.getMicMembers()?.mapNotNull { it.id }?.takeIf { it.isNotEmpty() } ?: return
        DranoLorMicRepository().getMembersInfo(room.id, uids, 1) { success, result ->
            val list = (result as? DranoLorMemberListBean)?.list
            // The identity check drops replies that arrive after the user left or switched rooms.
            if (success && list != null && DranoLorState.currentRoom === room) room.parseMembersInfo(list, false)
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
