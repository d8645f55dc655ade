/*
 * Sends a login/register click analytics event, carrying title and element content, through a
 * tracker looked up from the SDK.
 */
package app.analytics

import analytics.IdentityManager
import event.AnalyticsEvent
import tracker.AnalyticsTracker
import app.analytics3.AnalysisSdk

object LoginTracker {

    fun trackLoginRegisterClick(title: String, element_content: String) {
        val event = AnalyticsEvent("login_register_click")
            .put("\$title", title)
            .put("\$element_content", element_content)
        val tracker: AnalyticsTracker? = AnalysisSdk.getService(IdentityManager::class.java)
        // When the lookup returns null, the event is discarded without error.
        tracker?.track(event)
    }
}
