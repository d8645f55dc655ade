/*
 * On each click, reads the current room's leader and looks that id up in the room's member list,
 * so the state used is the state at click time.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.mentor.MentorAcceptStudentEntryHelper
import dranolor.state.DranoLorState

/**
 * 点击：查找当前房间队长对应的成员，交给 MentorAcceptStudentEntryHelper 处理
 */
internal class MemberLeaderClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val room = DranoLorState.getCurrentRoom()
        val leaderMember = room?.ext?.leader
        // The room is read again here; with no current room the member is null and is still passed
        // on without a check.
        val member = DranoLorState.getCurrentRoom()?.getMemberById(leaderMember?.id)
        MentorAcceptStudentEntryHelper.applyBaishi(member)
    }
}
