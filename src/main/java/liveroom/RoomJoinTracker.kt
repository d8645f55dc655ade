package liveroom

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent

/** Reports each joinRoom answer: the room, its mode and type, where the join came from, and why it failed. */
object RoomJoinTracker {
    fun trackJoinRoom(
        id: String?,
        roomType: Int?,
        event: String?,
        isSuccess: Boolean,
        errorMsg: String? = null,
        from: String? = null
    ) {
        val service = AnalysisSdk.getService(IdentityManager::class.java) as IdentityManager? ?: return
        val e = AnalyticsEvent("join_live_room").put("join_result", isSuccess)
        id?.let { e.put("room_id", it) }
        roomType?.let { e.put("room_mode", it) }
        event?.let { e.put("room_type", it) }
        errorMsg?.let { e.put("error_msg", it) }
        from?.let { e.put("enter_type", it) }
        service.track(e)
    }
}
