package com.cyrerex.member.fragment

import analytics.IdentityManager
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.component.showTextHintDialog
import event.AnalyticsEvent
import app.navigation.DefaultNavigator
import router.Router
import tracker.AnalyticsTracker

/**
 * Dispatches a menu title to its action by exact text match, so each label here must equal the
 * menu's label. Unknown titles do nothing.
 */
class MemberActionHandler(
    private val relationName: String,
    private val relationType: Int,
    private val fragment: JhNoClickMemberInfoFragment
) : (String) -> Unit {
    override fun invoke(title: String) {
        onMenuItemClick(title)
    }

    fun onMenuItemClick(title: String) {
        val mapKey = title
        // This label contains relationName, so it matches only the menu built for this same
        // relation name.
        if (mapKey == "解除${relationName}关系") {
            if (relationType == 1) {
                val byebyeGiftCostType = fragment.mTargetMember?.byebye_gift_cost_type
                // A null or unknown cost type gives an empty unit label in the dialog.
                val giftCostTypeStr = when (byebyeGiftCostType) {
                    "rose" -> "银币"
                    "piglet" -> "小猪券"
                    else -> ""
                }
                // With no member or count, the dialog shows a fee of 0.
                val byebyeGiftCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                showCommonDialog(CpDissolveDialogBuilder(byebyeGiftCount, giftCostTypeStr, fragment, relationType, relationName))
                val analyticsEvent = AnalyticsEvent("common_popup_expose")
                analyticsEvent.put("\$title", fragment.TAG)
                analyticsEvent.put("popup_type", "breakup_fee")
                val analysysManager = IdentityManager.getService(AnalyticsTracker::class.java)
                analysysManager?.track(analyticsEvent)
            } else {
                // Other relation types fetch the popup from the server. Without a target id,
                // nothing happens.
                val id = fragment.mTargetMember?.id ?: return
                fragment.mInfoViewModel?.fetchDissolvePopup(id, DissolveRelationResultHandler(relationName, fragment, relationType))
            }
        } else if (mapKey == "取消关注") {
            // Only follow_type 3 asks for confirmation first. Any other value unfollows at once
            // with type "2".
            if (fragment.mTargetMember?.follow_type == 3) {
                DefaultNavigator.showDialog(
                    showTextHintDialog(false, false, UnfollowConfirmDialog(fragment))
                )
            } else {
                fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
            }
        } else if (mapKey == "解除密友") {
            DefaultNavigator.showDialog(
                showTextHintDialog(false, false, UnfriendConfirmDialog(fragment))
            )
        } else if (mapKey == "拉黑" || mapKey == "解除拉黑") {
            val blockList = arrayListOf(1, 2, 3, 4)
            blockList.contains(fragment.mTargetMember?.intimacy_relation)
            val intimacy = fragment.mTargetMember?.intimacy_relation
            if (intimacy != 1 && intimacy != 2 && intimacy != 3) {
                intimacy?.toInt()
            }
            // Block and unblock open the same confirmation dialog.
            DefaultNavigator.showDialog(
                showTextHintDialog(false, false, BlockConfirmDialog(fragment))
            )
        } else if (mapKey == "举报") {
            Router.buildRoute("/feedback/report_center")
                .addParam("member_id", fragment.mMemberId)
                .addParam("report_source", "4")
                .addParam("report_content_category", "report_user")
                .addParam("report_meta_id", fragment.mMemberId)
                .go()
        } else if (mapKey == "邀请加入家族") {
            // With no family, a null id is passed through to sendInvitation.
            val familyId = fragment.mCurrentMember?.family?.id?.toString()
            fragment.mInfoViewModel?.sendInvitation(familyId, fragment.mMemberId)
        }
    }
}
