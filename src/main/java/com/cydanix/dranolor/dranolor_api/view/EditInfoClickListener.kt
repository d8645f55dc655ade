/*
 * Decides what a tap on the room info area does, using the shared DranoLorState.currentRoom rather
 * than the roomInfo passed in. In a family room the owner, checked against MemberSession.uid, gets
 * an "edit_info" event and everyone else is sent to a family info page. In other rooms "edit_info"
 * is posted only for the owner, checked by selfId, or, in CP official mode, when the member shown
 * in publicLiveTopView is a room owner or manager.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.EventMessage
import dranolor.state.DranoLorState
import app.eventbus.EventBus
import app.session2.MemberSession
import router.Router

class EditInfoClickListener(
    private val roomInfo: DranoLorRoom?,
    private val selfId: String?,
    private val publicLiveTopView: PublicLiveTopView
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val currentRoom = DranoLorState.currentRoom
        // Family rooms: the owner edits the info, everyone else opens the family info page
        if (currentRoom?.isFamilyRoom() == true) {
            if (currentRoom.checkIsOwner(MemberSession.uid)) {
                EventBus.post(EventMessage("edit_info"))
            } else {
                val isJhFamily = currentRoom.ext?.isJhFamily() == true
                if (isJhFamily) {
                    Router.build("/self/create/family/info")
                        .withParam(
                            "room_id",
                            roomInfo?.id
                        )
                        .navigate()
                } else {
                    Router.build("/public/live/family/info")
                        .withParam(
                            "room_id",
                            roomInfo?.id
                        )
                        .navigate()
                }
            }
            // Family rooms stop here, so the selfId ownership rule below never applies to them.
            return
        }

        // Non-owners may only edit in mode 50 when they are the room owner or a manager
        if (currentRoom?.checkIsOwner(selfId) != true) {
            // A null currentRoom also returns here, because a null mode never equals the CP
            // official constant.
            if (currentRoom?.mode != DranoLorRoom.ROOM_MODE_CP_OFFICIAL) {
                return
            }
            val member = publicLiveTopView.mCurrentMember
            // The member checked is the one shown in the top view, looked up in the current room,
            // not the caller's own selfId.
            val roomMember = currentRoom.getMemberById(member?.id)
            if (roomMember?.isRoomOwnerOrManager != true) {
                return
            }
        }

        EventBus.post(EventMessage("edit_info"))
    }
}
