/*
 * Picks the confirmation to show after a dissolve pop-up check: a FriendDissolveDialogBuilder
 * dialog built from the result when need_popup is true, otherwise the plain DissolveRelationDialog
 * shown as a dialog fragment.
 */
package com.cyrerex.member.fragment

import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.component.showTextHintDialog
import app.navigation.DefaultNavigator

class DissolveRelationResultHandler(
    val relationName: String,
    val fragment: JhNoClickMemberInfoFragment,
    val relationType: Int
) : (FriendDissolvePopupResult?) -> Unit {
    override fun invoke(result: FriendDissolvePopupResult?) {
        // A null result, or need_popup false or null, falls through to the plain dialog.
        if (result?.need_popup == true) {
            showCommonDialog(
                FriendDissolveDialogBuilder(
                    relationName,
                    result,
                    fragment,
                    relationType
                )
            )
        } else {
            DefaultNavigator.showDialogFragment(
                showTextHintDialog(
                    builder = DissolveRelationDialog(relationName, fragment, relationType)
                )
            )
        }
    }
}
