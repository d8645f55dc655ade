package event

/** A recommend context event (see [tracking.TrackParams]): the page, the recommendation and the member it is about. */
class EventBuilder : AnalyticsEvent("recommend_context") {
    fun setPage(page: String?) = apply { put("source", page) }
    fun withRecomId(recomId: String?) = apply { put("recom_id", recomId) }
    fun withMemberId(memberId: String?) = apply { put("user_id", memberId) }
    fun withExptRecomId(exptId: String?) = apply { put("expt_id", exptId) }
    fun setExtra(extra: String?) = apply { put("extra", extra) }
}
