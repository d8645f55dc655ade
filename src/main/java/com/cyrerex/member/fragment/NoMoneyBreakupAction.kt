/*
 * Callback for the button that declines the breakup fee. It asks the fragment's view model to
 * remove the relation with the target member, then records a popup-click analytics event.
 */
package com.cyrerex.member.fragment

import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import tracker.AnalyticsTracker

/**
 * 不愿支付拆散费用
 */
class NoMoneyBreakupAction(
    private val fragment: JhMemberInfoFragment,
    private val type: Int,
    private val reason: String
) : () -> Unit {
    override fun invoke() {
        // Nothing happens, not even tracking, when the target member or its id is null. A null
        // view model skips only the removal, and the event is still tracked.
        fragment.mTargetMember?.id?.let { targetId ->
            fragment.mInfoViewModel?.removeRelation(targetId, 4, type, reason)
            
            val eventPopupClick = AnalyticsEvent("common_popup_click")
                .put("\$title", fragment.TAG)
                .put("popup_type", "breakup_fee")
                .put("popup_button_content", "no_money")
            // Tracking is skipped when getService returns null.
            AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(eventPopupClick)
        }
    }
}
