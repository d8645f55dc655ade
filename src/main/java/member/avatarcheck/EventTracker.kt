/*
 * Sends click, page-view and custom analytics events through the IdentityManager service looked up
 * from AnalysisSdk. Each method builds its event and then fetches the service on every call; if no
 * service is registered, the event is dropped without error.
 */
package member.avatarcheck

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import report.TrackEvent

object EventTracker {

    fun trackClick(title: String, element_content: String) {
        val analyticsEvent =
            AnalyticsEvent("app_click").put("\$title", title).put("\$element_content", element_content)
        val analyticsTracker = AnalysisSdk.getService(IdentityManager::class.java)
        analyticsTracker?.trackEvent(analyticsEvent)
    }


    fun trackPageView(title: String, isLogin: Boolean) {
        val analyticsEvent =
            AnalyticsEvent("cydanix_page_view").put("\$title", title).put("\$is_login_id", isLogin)
        val analyticsTracker = AnalysisSdk.getService(IdentityManager::class.java)
        analyticsTracker?.trackEvent(analyticsEvent)
    }

    fun trackPersonalClick(title: String, element_content: String, targetUserId: String?) {
        val analyticsEvent =
            AnalyticsEvent("personal_click").put("\$title", title).put("\$element_content", element_content)
                .put("target_user_id", targetUserId)
        val analyticsTracker = AnalysisSdk.getService(IdentityManager::class.java)
        analyticsTracker?.trackEvent(analyticsEvent)
    }

    fun trackCustomEvent(title: String, value: String?, eventName: String?) {
        val analyticsTracker = AnalysisSdk.getService(IdentityManager::class.java)
        // The event name and value come straight from the caller; only the title is added here.
        analyticsTracker?.trackEvent(TrackEvent(eventName, value = value).put("\$title", title))
    }
}
