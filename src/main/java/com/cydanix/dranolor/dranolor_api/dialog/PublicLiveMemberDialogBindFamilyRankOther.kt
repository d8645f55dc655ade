package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

/**
 * The family row when the member has no family: on one's own card it opens the family square to
 * find one; on another's card it offers to invite them into one's family.
 */
class PublicLiveMemberDialogBindFamilyRankOther {
    fun click(targetSelf: Boolean, dialog: PublicLiveMemberDialog): View.OnClickListener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            if (targetSelf) {
                dialog.dismissAllowingStateLoss()
                Router.build("/jh/family/square").navigate()
            } else {
                dialog.showInviteGroupDialog()
            }
        }
    }
}
