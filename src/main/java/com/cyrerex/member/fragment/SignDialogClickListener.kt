/*
 * Click handler that opens the family task sign dialog route with no parameters.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class SignDialogClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        Router.build("/cyrerex/family/task/sign_dialog").navigate()
    }
}
