package com.cyrerex.member.fragment

import android.view.View
import app.navigation.DefaultNavigator
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import member.avatarcheck.EventTracker

/**
 * Handles the relation button on a member page. The NoDoubleClickListener base filters out
 * repeated taps.
 */
class RelationButtonClickListener(private val member: Member?, private val fragment: JhNoClickMemberInfoFragment) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // A null member, or a follow_type outside 0–3, matches no branch, so the tap does nothing.
        when (member?.follow_type) {
            // Cases 0–2 run their action only through the fragment's dialog tip helper.
            0 -> {
                fragment.showHasBlackFollowDialogTip(RelationFollowAction(fragment, member))
            }
            1 -> {
                fragment.showHasBlackFollowDialogTip {
                    fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
                }
            }
            2 -> {
                fragment.showHasBlackFollowDialogTip {
                    fragment.mInfoViewModel?.applyFollow(member?.id, "1")
                    EventTracker.trackCustomEvent("personal_page", "follow", member?.id)
                }
            }
            // The positive button does nothing, so only the negative button calls applyFollow.
            3 -> {
                val dialog = hintDialog {
                    title("确定取消关注吗？")
                    message("取关后将解除密友、亲密度清零哦，确定取消关注吗？")
                    positiveButton("继续关注") {}
                    negativeButton("不关注") {
                        fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id, "2")
                    }
                }
                DefaultNavigator.showDialog(dialog)
            }
        }
    }
}
