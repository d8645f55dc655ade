/*
 * Records a click for "open_task_family" on "public_audio", then posts a "show_family_task"
 * ActionEvent. Tracking runs before the event is posted.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.ActionEvent
import app.liveroom.LiveRoomTracker
import app.eventbus.EventBus

class FamilyTaskClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        LiveRoomTracker.trackAppClick("public_audio", "open_task_family")
        EventBus.post(ActionEvent("show_family_task"))
    }
}
