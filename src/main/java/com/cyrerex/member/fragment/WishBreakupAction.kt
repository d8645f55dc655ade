/*
 * Callback for the button that agrees to pay the breakup fee. After an age check it removes the
 * relation through the view model, then tracks a popup click with the content "wish".
 */
package com.cyrerex.member.fragment

import app.analytics3.AnalysisSdk
import app.session2.MemberSession
import app.env.ToastUtils
import event.AnalyticsEvent
import tracker.AnalyticsTracker

/**
 * 愿意支付拆散费用
 */
class WishBreakupAction(
    private val fragment: JhMemberInfoFragment,
    private val type: Int,
    private val reason: String
) : () -> Unit {
    override fun invoke() {
        // Only an explicit true blocks the action; a null or false is_young lets the user through.
        if (MemberSession.storage.member.is_young == true) {
            ToastUtils.show("未成年人不允许使用此功能")
            return
        }
        
        fragment.mTargetMember?.id?.let { targetId ->
            fragment.mInfoViewModel?.removeRelation(targetId, 4, type, reason, true)
            
            val eventPopupClick = AnalyticsEvent("common_popup_click")
                .put("\$title", fragment.TAG)
                .put("popup_type", "breakup_fee")
                .put("popup_button_content", "wish")
            AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(eventPopupClick)
        }
    }
}
