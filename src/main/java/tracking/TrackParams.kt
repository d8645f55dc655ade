package tracking

import event.AnalyticsEvent

/** The recommend context sent with a moment request: where it was opened and what recommended it. */
class TrackParams : AnalyticsEvent("recommend_context") {
    fun setSource(source: String?) = apply { put("source", source) }
    fun setRecomId(recomId: String?) = apply { put("recom_id", recomId) }
    fun setUserId(userId: String?) = apply { put("user_id", userId) }
    fun setExptId(exptId: String?) = apply { put("expt_id", exptId) }
}
