/*
 * Click handler that opens a new MemberAiVirtualCompanionDialog through DefaultNavigator, passing
 * null as the second argument, from the onNoDoubleClick hook.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.info.dialog.MemberAiVirtualCompanionDialog
import app.navigation.DefaultNavigator

internal class AiVirtualCompanionClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        DefaultNavigator.navigateTo(MemberAiVirtualCompanionDialog(), null)
    }
}
