/*
 * Process-wide mutable holder for pending playmate, member and avatar strings, all starting null.
 */
package app.analytics

object GardenStore {
    var pendingPlaymateId: String? = null
    var pendingMemberId: String? = null
    var pendingAvatar: String? = null
    fun clearPlaymateId() {
        pendingPlaymateId = null
    }
}
