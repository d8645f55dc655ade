/*
 * Reports an avatar-check result as one tracking event carrying an action plus any extras the
 * caller supplies.
 */
package member.avatartrack

import analytics.Analytics

object AvatarCheckTracker {

    /**
     * 头像检测埋点，EventId /cydanix/member/avatar_check
     */
    fun trackAvatarCheck(action: String?, extraParams: HashMap<String, String>?) {
        Analytics.getTracker().track("/cydanix/member/avatar_check") {
            this["action"] = action ?: ""
            // Extras are copied after action, so an extra keyed "action" replaces it; this@track
            // writes to the event, not to the map.
            extraParams?.apply {
                for ((key, value) in this) {
                    this@track[key] = value
                }
            }
        }
    }
}
