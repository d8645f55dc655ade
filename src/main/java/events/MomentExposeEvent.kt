package events

import event.AnalyticsEvent
import sensorevent.putMomentCard

/** A moment card of page [title] came into view, at recommend tab [tabId] ("" outside the recommend list). */
class MomentExposeEvent(
    title: String?, momentId: String?, recomId: String?, memberId: String?, shadowId: String?,
    isFirstMoment: Boolean, isRealUser: Boolean, tabId: String?
) : AnalyticsEvent("moment_card_expose") {
    init {
        putMomentCard(title, momentId, recomId, memberId, shadowId)
        put("is_first_moment", isFirstMoment)
        put("is_real_user", isRealUser)
        put("tab_id", tabId)
    }
}
