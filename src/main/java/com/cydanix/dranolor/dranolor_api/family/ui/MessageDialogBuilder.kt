/*
 * Fills a hint dialog whose confirm button asks the presenter to quit the fragment's family for
 * the session's uid; the message must be non-null and is shown as given.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import com.daltavia.core.uikit.component.HintDialogScope
import app.session2.MemberSession

class MessageDialogBuilder(
    private val message: String,
    private val fragment: NewFamilyManageFragment
) : (HintDialogScope) -> Unit {

    override fun invoke(hintDialog: HintDialogScope) {
        hintDialog.run hintDialog@{
            title("温馨提示")
            message(message)
            confirm(text = "确认") {
                fragment.mPresenter?.quitFamily(fragment.mFamilyId, MemberSession.getUid())
            }
            cancel(text = "取消") {}
        }
    }
}
