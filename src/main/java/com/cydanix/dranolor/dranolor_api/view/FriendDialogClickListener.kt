/*
 * Posts a "friend_dialog" EventMessage on the event bus when clicked. Showing the dialog is left
 * to whatever subscribes to that message.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.EventMessage
import app.eventbus.EventBus

class FriendDialogClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBus.post(EventMessage("friend_dialog"))
    }
}
