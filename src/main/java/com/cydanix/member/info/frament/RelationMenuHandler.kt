/*
 * Handles a tapped menu label from the member profile by running the matching relation action. The
 * when compares the label against fixed strings and one label built from relationName, so a label
 * that matches none does nothing. Each branch reads the fragment's target member, relation, view
 * model and ids at tap time. It then shows a dialog through DefaultNavigator, calls the view
 * model, or navigates with Router.
 */
package com.cydanix.member.info.frament

import android.graphics.Color
import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import app.navigation.DefaultNavigator
import com.cyrerex.member.fragment.DissolveCpDialog
import com.cyrerex.member.fragment.DissolvePopupHandler
import com.cyrerex.member.fragment.NoOpUnitAction
import com.cyrerex.member.fragment.UnfollowConfirmDialog
import com.cyrerex.member.fragment.UnfriendAction
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.component.showCommonDialog
import event.AnalyticsEvent
import router.Router

/**
 * relationType picks between the server-fetched dissolve popup and the local fee dialog, and
 * relationName is spliced into the matched label and passed to both.
 */
internal class RelationMenuHandler(
    private val relationName: String,
    private val relationType: Int,
    private val fragment: MemberInfoFragment,
) : (String) -> Unit {
    override fun invoke(action: String) {
        when (action) {
            "\u53d6\u6d88\u5173\u6ce8" -> {
                val targetMember = fragment.mTargetMember
                // Only a non-null target whose follow_type is 3 gets a confirmation dialog first.
                // In any other case applyFollow runs directly, and a null target passes a null id.
                if (targetMember != null && targetMember.follow_type == 3) {
                    val dialog = showTextHintDialog { UnfollowConfirmDialog(fragment).invoke(this) }
                    DefaultNavigator.showDialog(dialog)
                } else {
                    fragment.mInfoViewModel?.applyFollow(targetMember?.id, "2")
                }
            }
            "\u62c9\u9ed1", "\u89e3\u9664\u62c9\u9ed1" -> {
                val excludeRelations = arrayListOf(1, 2, 3, 4)
                excludeRelations.contains(fragment.mTargetMember?.intimacy_relation)
                val relationStatus = fragment.mTargetMember?.intimacy_relation
                if (relationStatus == 1 || relationStatus == 2 || relationStatus == 3 || relationStatus == null) {
                }
                val dialog = showTextHintDialog {
                    val isBlacklisted = fragment.mMemberRelation?.is_black == true
                    title(if (isBlacklisted) "\u786e\u5b9a\u628a\u5bf9\u65b9\u79fb\u51fa\u9ed1\u540d\u5355\uff1f" else "\u786e\u5b9a\u8981\u62c9\u9ed1\u8be5\u7528\u6237\uff1f")
                    positiveButton("\u786e\u5b9a") {
                        // is_black is read again on click instead of reusing isBlacklisted, so the
                        // request matches the relation at the moment of confirming, not when the
                        // dialog opened.
                        val actionType = if (fragment.mMemberRelation?.is_black == true) "cancel" else "block"
                        fragment.mInfoViewModel?.sendAction(actionType, fragment.mMemberId)
                    }
                    negativeButton("\u53d6\u6d88", BlacklistCancelAction)
                }
                DefaultNavigator.showDialog(dialog)
            }
            "\u4e3e\u62a5" -> {
                // The member id is sent twice, as member_id and as report_meta_id.
                Router.build("/feedback/report_center")
                    .addParam("member_id", fragment.mMemberId)
                    .addParam("report_source", "4")
                    .addParam("report_content_category", "report_user")
                    .addParam("report_meta_id", fragment.mMemberId)
                    .navigate()
            }
            "\u89e3\u9664" + relationName + "\u5173\u7cfb" -> {
                // For any type other than 1, the popup is fetched only when a target id exists, so
                // with no target nothing happens.
                if (relationType != 1) {
                    fragment.mTargetMember?.id?.let {
                        fragment.mInfoViewModel?.fetchDissolvePopup(it,
                            DissolvePopupHandler(relationName, fragment, relationType))
                    }
                } else {
                    val targetMember = fragment.mTargetMember
                    val costType = targetMember?.byebye_gift_cost_type
                    // A cost type of "rose" or "piglet" picks a fixed unit label, and null or any
                    // other value gives an empty unit.
                    val unitName = when (costType) {
                        "rose" -> "\u94f6\u5e01"
                        "piglet" -> "\u5c0f\u732a\u5238"
                        else -> ""
                    }
                    // A missing target or count falls back to 0 here, so a null target shows 0
                    // with an empty unit.
                    showCommonDialog(DissolveCpDialog(
                        fragment.mTargetMember?.byebye_gift_count ?: 0L,
                        unitName, fragment, relationType, relationName
                    ))
                    // The exposure event is tracked right after the dialog is shown, titled with
                    // the fragment's TAG.
                    val event = AnalyticsEvent("common_popup_expose").apply {
                        put("\$title", fragment.TAG)
                        put("popup_type", "breakup_fee")
                    }
                    // If getService returns null, the event is not tracked.
                    AnalysisSdk.getService(IdentityManager::class.java)?.track(event)
                }
            }
            "\u89e3\u9664\u5bc6\u53cb" -> {
                val dialog = showTextHintDialog {
                    title("\u786e\u8ba4\u89e3\u9664\u5bc6\u53cb\u5417\uff1f")
                    message("\u89e3\u9664\u5bc6\u53cb\u540e\u5c06\u89e3\u9664\u4e0a\u5899\u5bc6\u53cb\u3001\u4eb2\u5bc6\u5ea6\u56de\u5230100\u54e6\uff0c\u786e\u5b9a\u89e3\u9664\u5bc6\u53cb\u5417\uff1f")
                    // UnfriendAction, which does the work, sits on the negative button while the
                    // positive button does nothing, and both buttons get the same text color.
                    positiveButton("\u70b9\u9519\u4e86", NoOpUnitAction)
                    negativeButton("\u89e3\u9664\u5bc6\u53cb", UnfriendAction(fragment))
                    positiveTextColor(Color.parseColor("#008AFF"))
                    negativeTextColor(Color.parseColor("#008AFF"))
                }
                DefaultNavigator.showDialog(dialog)
            }
            "\u9080\u8bf7\u52a0\u5165\u5bb6\u65cf" -> {
                // The family id becomes null when the current member or its family is missing, and
                // it is passed on as is.
                fragment.mInfoViewModel?.sendInvitation(fragment.mCurrentMember?.family?.id?.toString(), fragment.mMemberId)
            }
        }
    }
}
