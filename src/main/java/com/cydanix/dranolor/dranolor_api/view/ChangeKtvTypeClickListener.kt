/*
 * Posts a "change_ktv_type" EventMessage on the event bus from onNoDoubleClick. It is an
 * EventMessage, not an ActionEvent, so subscribers must listen for that type.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.EventMessage
import app.eventbus.EventBus

class ChangeKtvTypeClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        EventBus.post(EventMessage("change_ktv_type"))
    }
}
