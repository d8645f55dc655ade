/*
 * Sends one avatar analytics event: "action" is set first, empty when null, then extras are
 * copied, so an extras "action" key overwrites it.
 */
package app.syvinex

import analytics.Analytics

import java.util.HashMap

object SyviNexTracker {
    fun trackAvatarAction(action: String?, extras: HashMap<String, String>?) {
        Analytics.tracker().track("/cydanix/member/syvinex/avatar") {
            this["action"] = action ?: ""
            extras?.forEach { (key, value) ->
                this[key] = value
            }
        }
    }
}
