/*
 * Turns a click on the relation button into an action chosen by the member's follow_type. For 0, 1
 * and 2, the fragment gets a FollowAction, UnfollowAction or FollowTrackingAction through
 * showHasBlackFollowDialogTip. For 3, a text hint dialog built from UnfollowDialogAction is shown
 * through DefaultNavigator.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showTextHintDialog
import app.navigation.DefaultNavigator

class RelationButtonClickListener(private val member: Member?, private val fragment: JhMemberInfoFragment) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // A null member, or any follow_type outside 0 to 3, matches no branch, so the click does
        // nothing.
        when (member?.follow_type) {
            0 -> {
                fragment.showHasBlackFollowDialogTip(FollowAction(fragment, member))
            }

            1 -> {
                fragment.showHasBlackFollowDialogTip(UnfollowAction(fragment))
            }

            2 -> {
                fragment.showHasBlackFollowDialogTip(FollowTrackingAction(fragment, member))
            }

            3 -> {
                // The first two dialog options keep their defaults
                val dialogFragment = showTextHintDialog(
                    builder = UnfollowDialogAction(fragment)
                )
                DefaultNavigator.showDialog(dialogFragment)
            }
        }
    }
}
