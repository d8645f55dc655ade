/*
 * Sends a garden_new_guide analytics event with the guide step, adding room fields only for
 * positive values, through the tracking service when one is returned.
 */
package garden

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent

/**
 * Reports the garden new-user guide steps.
 */
object GuideTracker {

    /**
     * Only 22, 24 and 26 have their own names; every other mode gives public_audio.
     */
    fun roomTypeName(mode: Int): String = when (mode) {
        22 -> "MakeFriends9"
        24 -> "AudioTrystTriadic"
        26 -> "league_room"
        else -> "public_audio"
    }

    /** 上报新手引导进度 */
    fun reportGuideStep(step: String, roomId: Int = 0, roomType: Int = 0) {
        val event = AnalyticsEvent("garden_new_guide")
        event.put("step", step)
        if (roomId > 0) event.put("room_id", roomId)
        if (roomType > 0) event.put("room_type", roomTypeName(roomType))
        AnalysisSdk.getService(IdentityManager::class.java)
            ?.track(event)
    }

}
