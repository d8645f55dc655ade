/*
 * Shows the host-peer-leave dialog for a room message only when its room id equals the stored
 * fishing snapshot's, the phase is neither pre-ready nor ended, and the current member is the
 * snapshot's reeler or caster.
 */
package com.cydanix.home

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingHostPeerLeaveDialog
import app.fishing.room.FishingPhases
import app.fishing.room.FishingSnapshotStore
import kotlinx.coroutines.flow.FlowCollector
import app.session2.MemberSession

class FishingHostLeaveCollector(val fragment: MainFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        handleRoomMsg(value as DranoLorRoomMsg?)
    }
}

fun FishingHostLeaveCollector.handleRoomMsg(it: DranoLorRoomMsg?) {
    val snap = FishingSnapshotStore.snapshot ?: return
    // A missing or non-numeric room id drops the message.
    val rid = it?.room?.id?.toLongOrNull() ?: return
    if (rid != snap.room_id) return
    if (FishingPhases.isPreReady(snap.phase) || snap.phase == "ended") return

    // 只有当前用户是收线者或抛竿者时才弹窗
    val myId = MemberSession.storage.member.member_id?.toLongOrNull() ?: return
    if (myId != snap.reeler_id && myId != snap.caster_id) return

    if (fragment.childFragmentManager.isDestroyed) return
    // The tag check keeps repeated messages from stacking duplicate dialogs.
    if (fragment.childFragmentManager.findFragmentByTag("JhFishingHostPeerLeaveDialog") != null) return

    // State loss is allowed so the add succeeds even after state is saved.
    fragment.childFragmentManager.beginTransaction().add(
        JhFishingHostPeerLeaveDialog.newInstance(JhFishingHostPeerLeaveDialog.LeaveType.HOST),
        "JhFishingHostPeerLeaveDialog"
    ).commitAllowingStateLoss()
}
