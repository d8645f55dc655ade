/*
 * Posts an "apply_join_family" ActionEvent on the event bus when onNoDoubleClick fires, leaving
 * the handling to whatever subscribes to that action.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import event.ActionEvent
import app.eventbus.EventBus

class ApplyJoinFamilyClickListener :NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        EventBus.post(ActionEvent("apply_join_family"))
    }
}
