package sensorevent

import event.AnalyticsEvent

/** A click on a moment card of page [title]; [setElement] names the part clicked. */
class ClickEvent(
    title: String?, momentId: String?, recomId: String?, memberId: String?, shadowId: String?,
    isFirstMoment: Boolean, isRealUser: Boolean
) : AnalyticsEvent("moment_card_click") {
    init {
        putMomentCard(title, momentId, recomId, memberId, shadowId)
        put("is_first_moment", isFirstMoment)
        put("is_real_user", isRealUser)
    }

    fun setElement(element: String?) = apply { put("element_content", element) }
}

/** A click on a moment of page [title] (a card or a friend's state); [action] names what was done. */
class MomentClickEvent(
    title: String?, momentId: String?, recomId: String?, memberId: String?, shadowId: String?,
    isFirstMoment: Boolean? = null, isRealUser: Boolean? = null
) : AnalyticsEvent("moment_card_click") {
    var action: String? = null
        set(value) { field = value; put("element_content", value) }

    init {
        putMomentCard(title, momentId, recomId, memberId, shadowId)
        isFirstMoment?.let { put("is_first_moment", it) }
        isRealUser?.let { put("is_real_user", it) }
    }
}

/** A moment card of page [title] shown after a comment on it; [tabId] is the recommend tab. */
class ImpressionEvent(
    title: String?, momentId: String?, recomId: String?, memberId: String?, shadowId: String?, tabId: String?
) : AnalyticsEvent("moment_card_expose") {
    init {
        putMomentCard(title, momentId, recomId, memberId, shadowId)
        put("tab_id", tabId)
    }
}

/** The fields every moment card event carries: the page, the moment, its recommendation and its author. */
fun AnalyticsEvent.putMomentCard(title: String?, momentId: String?, recomId: String?, memberId: String?, shadowId: String?) {
    put("common_page_name", title)
    put("moment_id", momentId)
    put("recom_id", recomId)
    put("member_id", memberId)
    put("shadow_id", shadowId)
}

/** A like of a moment of page [title]; [myTabId] is the recommend tab. */
class LikeEvent(
    title: String?, momentId: String?, recomId: String?, memberId: String?, shadowId: String?, myTabId: String? = null
) : AnalyticsEvent("moment_like") {
    init {
        putMomentCard(title, momentId, recomId, memberId, shadowId)
        put("tab_id", myTabId)
    }
}

/** A like taken back, as [LikeEvent]. */
class CancelLikeEvent(
    title: String?, momentId: String?, recomId: String?, memberId: String?, shadowId: String?, tabId: String?
) : AnalyticsEvent("moment_cancel_like") {
    init {
        putMomentCard(title, momentId, recomId, memberId, shadowId)
        put("tab_id", tabId)
    }
}

/** A click on a moment's like button; [setPageName] says "like" or "unlike". */
class MomentLikeEvent(
    title: String?, momentId: String?, recomId: String?, memberId: String?, shadowId: String?,
    isFirstMoment: Boolean, isRealUser: Boolean
) : AnalyticsEvent("moment_card_click") {
    init {
        putMomentCard(title, momentId, recomId, memberId, shadowId)
        put("is_first_moment", isFirstMoment)
        put("is_real_user", isRealUser)
    }

    fun setPageName(action: String?) = apply { put("element_content", action) }
}
