/*
 * On a tap, finds the current room's leader id, the member with that id and that member's mic
 * state. The member info event is posted only when that member exists and sits on mic number 1.
 * Otherwise a no-host toast is shown.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.EventMessage
import eventbus.EventBusManager
import dranolor.state.DranoLorState
import app.env.ToastUtils

class PublicLiveThreeMicContainerHostClickListener : NoDoubleClickListener() {
  override fun onNoDoubleClick(v: View?) {
    val hosterId = DranoLorState.currentRoom?.ext?.leader?.id
    val hoster = DranoLorState.currentRoom?.getMemberById(hosterId)
    val hostMic = DranoLorState.currentRoom?.getMicStateInfoByMemberId(hosterId)
    // A null hostMic makes the comparison false, so a leader without a mic record also ends up at
    // the toast.
    if (hoster != null && hostMic?.mic_num == 1) {
      EventBusManager.post(EventMessage("member_info", hoster))
    } else {
      ToastUtils.show("暂无主持")
    }
  }
}
