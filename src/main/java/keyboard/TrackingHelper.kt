package keyboard

import app.im.AnalyticsTracker

/** Page and click events of the moment screens, sent through the app's analytics tracker. */
object TrackingHelper {
    private const val PULL_REFRESH = "pull_refresh"

    @JvmStatic fun track(page: String, element: String?) = AnalyticsTracker.trackAppClick(page, element)
    @JvmStatic fun trackClick(page: String, element: String?) = AnalyticsTracker.trackAppClick(page, element)
    /** A click on [eventTag] of [eventId] that carries the action [eventName]. */
    @JvmStatic fun track(eventId: String, eventTag: String, eventName: String) =
        AnalyticsTracker.track(eventId, eventTag) { it["event_name"] = eventName }
    @JvmStatic fun trackEvent(page: String, element: String?) = AnalyticsTracker.trackAppClick(page, element)
    @JvmStatic @JvmOverloads fun trackPageView(page: String, isLoginId: Boolean = true) = AnalyticsTracker.trackPageView(page, isLoginId)
    @JvmStatic fun record(page: String, isLoginId: Boolean) = AnalyticsTracker.trackPageView(page, isLoginId)

    /** A click on [element] of [page] aimed at another member ([targetId]). */
    @JvmStatic fun recordEvent(page: String, element: String?, targetId: String?) =
        AnalyticsTracker.trackMutualClick(page, element, targetId)

    @JvmStatic fun trackRefresh(page: String, element: String?) = AnalyticsTracker.trackAppClick(page, element)
    @JvmStatic fun trackLoadMore(element: String?) = AnalyticsTracker.trackAppClick(PULL_REFRESH, element)
    @JvmStatic fun trackAction(element: String?) = AnalyticsTracker.trackAppClick(PULL_REFRESH, element)
}
