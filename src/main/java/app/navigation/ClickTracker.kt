package app.navigation

import app.im.AnalyticsTracker

/** Page views of the app's tab pages; a view counts as a logged-in one when a member id is known. */
object ClickTracker {
    fun trackPageView(page: String, memberId: String?) = AnalyticsTracker.trackPageView(page, !memberId.isNullOrEmpty())
}
