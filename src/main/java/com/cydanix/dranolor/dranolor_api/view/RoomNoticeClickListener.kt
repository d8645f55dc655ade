/*
 * Posts a "room_notice" EventMessage on the event bus when clicked. The listener keeps no state
 * and ignores the tapped view.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.EventMessage
import app.eventbus.EventBus

class RoomNoticeClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBus.post(EventMessage("room_notice"))
    }
}
