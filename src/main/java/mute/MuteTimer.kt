package mute

import app.clock.Clock
import app.session2.MemberSession
import dranolor.state.DranoLorState

object MuteTimer {
    /** Milliseconds left of the user's silence buff (skill effect 3) in the current room, 0 when none. */
    fun remainingMillis(): Long {
        val deadline = DranoLorState.currentRoom?.getMemberById(MemberSession.uid)?.user_buff?.buff_list
            ?.filter { it.effect_id == 3 }?.maxOfOrNull { it.deadline_timestamp * 1000 } ?: return 0L
        return (deadline - Clock.nowMillis()).coerceAtLeast(0L)
    }
}
