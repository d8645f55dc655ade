/*
 * Posts a "top_menu" EventMessage on the event bus when clicked. Showing any menu is left to code
 * that subscribes to that message.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.EventMessage
import app.eventbus.EventBus

class TopMenuClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBus.post(EventMessage("top_menu"))
    }
}
