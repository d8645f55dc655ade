package com.cyrerex.member.fragment

import event.AnalyticsEvent
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.env.AppInfo
import app.navigation.DefaultNavigator
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.daltavia.core.uikit.component.TextHintDialog
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.component.showTextHintDialog
import service.ServiceLocator
import member.avatarcheck.EventTracker
import router.Router
import analytics.AnalyticsService
import tracker.AnalyticsTracker

class JhMemberInfoFragment {

    private suspend fun playMountVideo(binding: FragmentMemberInfoJhBinding, url: String) {
        binding.giftVideo.setVideoFromUri(AppInfo.requireContext(), Uri.parse(url))
        // When playback ends only the video is hidden; the placeholder stays gone.
        binding.giftVideo.setOnVideoEndedListener {
            hideGiftVideo(binding)
        }
        binding.giftVideo.visibility = View.VISIBLE
        binding.placeholder.visibility = View.GONE
    }

    private fun hideGiftVideo(binding: FragmentMemberInfoJhBinding) {
        binding.giftVideo.visibility = View.GONE
    }
}

/**
 * Shared handler for buttons that need no action of their own.
 */
private object NoOpUnitAction : () -> Unit { override fun invoke() {} }

class MemberActionHandler(
    private val relationName: String,
    private val relationType: Int,
    private val fragment: JhMemberInfoFragment
) : (String) -> Unit {
    /**
     * Dispatches on the exact menu label; a label that matches no branch does nothing. The
     * dissolve label is built from relationName, so it must match the label the menu shows.
     */
    override fun invoke(it: String) {
        // Branches for dissolve, unfollow, unfriend, blacklist, report, family invite.
        if (it == "解除${relationName}关系") {
            // Type 1 shows the fee dialog locally; other types ask the view model for the popup,
            // and nothing happens when the target id is null.
            if (relationType == 1) {
                val ticketType = fragment.mTargetMember?.byebye_gift_cost_type
                // Unknown or null cost types give an empty ticket name.
                val ticketName = when (ticketType) {
                    "rose" -> "银币"
                    "piglet" -> "小猪券"
                    else -> ""
                }
                // Missing member or count falls back to a fee count of 0.
                val byebyeCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                // show dissolve cp dialog
                showCommonDialog(
                    DissolveCpDialog(byebyeCount, ticketName, fragment, relationType, relationName)
                )
                // track
                val event = AnalyticsEvent("common_popup_expose")
                event.put("\$title", fragment.TAG)
                event.put("popup_type", "breakup_fee")
                val tracker: AnalyticsTracker? = ServiceLocator.get(AnalyticsService::class.java)
                tracker?.track(event)
            } else {
                val targetMember = fragment.mTargetMember
                val id = targetMember?.id
                if (id != null) {
                    val callback = DissolvePopupHandler(relationName, fragment, relationType)
                    fragment.mInfoViewModel?.fetchDissolvePopup(id, callback)
                }
            }
        } else if (it == "取消关注") {
            // Only follow_type 3 asks for confirmation; a null or other value unfollows at once.
            val shouldConfirm = fragment.mTargetMember?.follow_type != null && fragment.mTargetMember!!.follow_type == 3
            if (shouldConfirm) {
                // Show confirmation dialog before unfollow
                val dialog = showTextHintDialog { UnfollowConfirmDialog(fragment)(this) }
                DefaultNavigator.showDialog(dialog)
            } else {
                // "2" is the same follow action sent by the confirmation dialog.
                fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id ?: null, "2")
            }
        } else if (it == "解除密友") {
            // Show confirm dialog, then call unfriend on positive click
            val dialog = showTextHintDialog {
                title("确认解除密友吗？")
                message("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
                leftButton("点错了", NoOpUnitAction)
                rightButton("解除密友") {
                    // call unfriend
                    fragment.mInfoViewModel?.unfriend(fragment.mMemberId)
                    // analytics
                    EventTracker.trackCustomEvent("personal_page", "unfriend", fragment.mMemberId)
                }
                leftButtonColor(Color.parseColor("#008AFF"))
                rightButtonColor(Color.parseColor("#008AFF"))
            }
            DefaultNavigator.showDialog(dialog)
        } else if (it == "拉黑" || it == "解除拉黑") {
            // results are not used
            val intimacyTypes = arrayListOf(1, 2, 3, 4)
            intimacyTypes.contains(fragment.mTargetMember?.intimacy_relation)
            val intimacyRelation = fragment.mTargetMember?.intimacy_relation
            if (intimacyRelation != 1 && intimacyRelation != 2 && intimacyRelation != 3) {
                intimacyRelation?.toInt()
            }
            // Show confirm dialog; if currently black -> allow remove; else confirm block
            val dialog = showTextHintDialog {
                // set title based on state
                val isBlack = fragment.mMemberRelation?.is_black() == true
                val msg = if (isBlack) "确定把对方移出黑名单？" else "确定要拉黑该用户？"
                title(msg)
                // Unlike the other dialogs here, the left button confirms and the right one does
                // nothing.
                leftButton("确定") {
                    // Blacklist state is read again at click time, not taken from the title's
                    // isBlack, so the request follows the state current when the user confirms.
                    val action = if (fragment.mMemberRelation?.is_black() == true) "cancel" else "block"
                    fragment.mInfoViewModel?.sendAction(action, fragment.mMemberId)
                }
                rightButton("取消") { /* noop */ }
            }
            DefaultNavigator.showDialog(dialog)
        } else if (it == "举报") {
            // open report page
            Router
                .build("/feedback/report_center")
                .withString("member_id", fragment.mMemberId)
                .withString("report_source", "4")
                .withString("report_content_category", "report_user")
                .withString("report_meta_id", fragment.mMemberId)
                .navigate()
        } else if (it == "邀请加入家族") {
            // The family comes from mCurrentMember, not the target; a null family id is passed on
            // as null.
            val familyId = fragment.mCurrentMember?.family?.id
            fragment.mInfoViewModel?.sendInvitation(
                familyId?.toString(),
                fragment.mMemberId
            )
        }
    }
}

/**
 * Confirmation for unfollowing; on confirm it sends the same follow request as the direct path and
 * also records a tracking event.
 */
class UnfollowConfirmDialog(private val fragment: JhMemberInfoFragment) : (TextHintDialog) -> Unit {
    override fun invoke(hintDialog: TextHintDialog) {
        hintDialog.title("确定要取消关注该用户吗？")
        hintDialog.leftButtonColor(Color.parseColor("#008AFF"))
        hintDialog.rightButtonColor(Color.parseColor("#008AFF"))
        hintDialog.message("对方可能不会再通过上墙密友向您直接示好")
        hintDialog.leftButton("点错了", NoOpUnitAction)
        hintDialog.rightButton("取消关注") {
            fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id ?: null, "2")
            EventTracker.trackCustomEvent("personal_page", "wall_friend_pop_cancel", fragment.mMemberId)
        }
    }
}
