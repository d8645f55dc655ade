/*
 * Extends AnalyticsTracker with a lookup from an event to an optional context string.
 */
package recommend

import event.AnalyticsEvent
import tracker.AnalyticsTracker

interface RecommendProvider: AnalyticsTracker {
    fun getRecommendContext(event: AnalyticsEvent?): String?
}
