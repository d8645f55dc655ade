/*
 * Reacts to a tap on the game nickname in the three-mic container. For the viewer's own seat it
 * routes to the interest card page with the current room's game card tag and room id. For anyone
 * else it shows a toast and copies the shown nickname.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import android.widget.TextView
import com.cydanix.ClipboardHelper
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.state.DranoLorState
import router.Router
import app.env.ToastUtils

class PublicLiveThreeMicContainerGameNicknameClickListener(
  private val isSelf: Boolean,
  private val container: PublicLiveThreeMicContainer,
  private val tvGameNickname: TextView?,
) : NoDoubleClickListener() {

  override fun onNoDoubleClick(v: View?) {
    if (isSelf) {
      // Both params are read through safe calls on DranoLorState.currentRoom, so each one is null
      // when no room or game card is set.
      Router.build("/create/interest/card")
        .withParam("tag_id", DranoLorState.currentRoom?.ext?.game_card?.tag_id)
        .withParam("room_id", DranoLorState.currentRoom?.id)
        .navigate()
    } else {
      // The toast is shown before the copy runs, not after it.
      ToastUtils.show("复制成功")
      ClipboardHelper.copyText(container.context, tvGameNickname?.text.toString())
    }
  }
}
