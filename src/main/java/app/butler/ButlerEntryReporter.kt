/*
 * Sends an entry-show exposure event that carries the entry status as an integer, and skips it
 * when the IdentityManager service lookup returns null.
 */
package app.butler

import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent

/**
 * 管家入口曝光上报
 */
object ButlerEntryReporter {

    fun reportEntryShow(entryStatus: Int) {
        val tracker = AnalysisSdk.getService(IdentityManager::class.java)
        if (tracker != null) {
            val analyticsEvent = AnalyticsEvent("jh_garden_butler_entry_show")
            analyticsEvent.put("entry_status", entryStatus)
            tracker.track(analyticsEvent)
        }
    }

}
