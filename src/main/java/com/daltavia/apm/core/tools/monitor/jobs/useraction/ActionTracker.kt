/*
 * Builds ActionData records from a name, a type and a JSON value, and passes each one to
 * MonitorManager.arrangeData. Calls that give no type use the default type.
 */
package com.daltavia.apm.core.tools.monitor.jobs.useraction

import com.daltavia.apm.core.tools.monitor.MonitorManager
import org.json.JSONObject

object ActionTracker {

    private fun track(data: ActionData) {
        MonitorManager.arrangeData(data)
    }

    /**
     * Fills in ActionType.DEFAULT as the type.
     */
    fun track(actionName: String, actionValue: JSONObject) {
        track(actionName, ActionData.ActionType.DEFAULT, actionValue)
    }

    fun track(actionName: String, actionType: String, actionValue: JSONObject) {
        track(
            ActionData().apply {
                this.actionType = actionType
                this.actionName = actionName
                this.actionValue = actionValue
            }
        )
    }
}
