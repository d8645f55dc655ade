package base

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent

/** Sends an analytics event through the SDK's identity tracker (dropped while the SDK has none). */
object Tracker {
    @JvmStatic
    fun track(event: AnalyticsEvent) {
        AnalysisSdk.getService(IdentityManager::class.java)?.track(event)
    }
}
