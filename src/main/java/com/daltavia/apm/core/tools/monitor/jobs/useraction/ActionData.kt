/*
 * Holds one user action record, made of a type, a name and a JSON value, with a shared default
 * type string.
 */
package com.daltavia.apm.core.tools.monitor.jobs.useraction

import com.daltavia.apm.core.tools.monitor.base.BaseData
import org.json.JSONObject

class ActionData : BaseData() {
    var actionType: String? = null
    var actionName: String? = null
    var actionValue: JSONObject? = null

    object ActionType {
        /** 默认类型  */
        var DEFAULT = "\$default"
    }
}
