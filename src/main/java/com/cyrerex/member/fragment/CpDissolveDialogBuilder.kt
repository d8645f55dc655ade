/*
 * Fills a CommonDialog that asks whether to dissolve a CP relation with the member shown by the
 * fragment, and runs when invoked with that dialog. Both buttons call the fragment's view model
 * removeRelation with the current target id, relationType and note, then send a common_popup_click
 * analytics event. Only the primary button blocks members flagged young, showing a toast, and
 * passes two extra arguments.
 */
package com.cyrerex.member.fragment

import app.analytics3.AnalysisSdk
import analytics.AnalyticsService
import com.daltavia.core.uikit.component.CommonDialog
import event.AnalyticsEvent
import app.session2.MemberSession
import app.env.ToastUtils
import tracker.AnalyticsTracker

class CpDissolveDialogBuilder(
    private val cpId: Long,
    private val suffix: String,
    private val fragment: JhNoClickMemberInfoFragment,
    private val relationType: Int,
    private val note: String,
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) = buildDialog(dialog)

    fun buildDialog(dialog: CommonDialog) {
        dialog.setTitle("解除CP")
        dialog.setMessage("发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦")
        // The label joins cpId and suffix with no separator, so 520 and "银币" give "分手祝福(520银币)".
        dialog.setSecondaryText("分手祝福($cpId$suffix)")
        dialog.setPrimaryText("申请解除")
        dialog.setPrimaryClick {
            if (MemberSession.storage.member.is_young == true) {
                ToastUtils.showToast("未成年人不允许使用此功能")
                return@setPrimaryClick
            }
            // With no target member or no id, the click does nothing and tracks no event. If
            // mInfoViewModel is null, the removal is skipped but the event is still tracked.
            val targetId = fragment.mTargetMember?.id ?: return@setPrimaryClick
            fragment.mInfoViewModel?.removeRelation(
                targetId, 4, relationType, note, true, fragment.mTargetMember?.nickname
            )
            val event = AnalyticsEvent("common_popup_click")
                .put("\$title", fragment.TAG)
                .put("popup_type", "breakup_fee")
                .put("popup_button_content", "wish")
            // The tracker is looked up as a service and may be absent
            val tracker: AnalyticsTracker? = AnalysisSdk.getService(AnalyticsService::class.java)
            tracker?.track(event)
        }
        dialog.setSecondaryClick {
            val targetId = fragment.mTargetMember?.id ?: return@setSecondaryClick
            fragment.mInfoViewModel?.removeRelation(targetId, 4, relationType, note)
            val event = AnalyticsEvent("common_popup_click")
                .put("\$title", fragment.TAG)
                .put("popup_type", "breakup_fee")
                .put("popup_button_content", "no_money")
            val tracker: AnalyticsTracker? = AnalysisSdk.getService(AnalyticsService::class.java)
            tracker?.track(event)
        }
    }
}
