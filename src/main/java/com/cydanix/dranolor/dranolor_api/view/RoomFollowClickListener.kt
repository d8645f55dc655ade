/*
 * Posts a "toggle_room_follow" ActionEvent when clicked. The listener holds no follow state, so
 * whichever subscriber handles the action works out the new state.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.ActionEvent
import app.eventbus.EventBus

class RoomFollowClickListener :NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        EventBus.post(ActionEvent("toggle_room_follow"))
    }
}
