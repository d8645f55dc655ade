/*
 * Debounced click handler that toggles the signed-in member's mic in the current room; with no
 * room set, it does nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.session2.MemberSession
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState

/** Opens or closes the current user's own mic in the current room. */
class MicSwitchClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val room = DranoLorState.currentRoom ?: return
        val uid = MemberSession.getUid()
        // A member not found in the room counts as closed, so the request asks to open the mic
        // (1).
        val open = room.getMemberById(uid)?.isMicOpen == true
        DranoLorMicRepository().switchMic(room.id, if (open) 0 else 1, uid)
    }
}
