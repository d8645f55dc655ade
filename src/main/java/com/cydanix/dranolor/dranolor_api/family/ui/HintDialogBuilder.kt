/*
 * Fills a hint dialog asking the current member to confirm leaving the family; confirming calls
 * quitFamily with the fragment's family id and the session uid.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import com.daltavia.core.uikit.component.HintDialogScope
import app.session2.MemberSession

class HintDialogBuilder(
        private val message: String?,
        private val fragment: NewFamilyManageFragment
) : (HintDialogScope) -> Unit {

    override fun invoke(hintDialog: HintDialogScope) {
        hintDialog.run hintDialog@{
            title("温馨提示")
            // A null message is shown as empty text.
            message(message ?: "")
            confirm(text = "确认") {
                fragment.mPresenter?.quitFamily(fragment.mFamilyId, MemberSession.getUid())
            }
            cancel(text = "取消") {}
        }
    }
}
