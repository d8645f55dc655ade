/*
 * Two buttons. Confirm just closes the dialog. The other closes it and opens
 * TeenModelSettingFragment with the member's current teen-mode flag.
 */
package com.cydanix.member.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.member.setting.fragment.teen.TeenModelSettingFragment
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.mltech.cyrerex.R

/** The teen mode reminder: explains the mode and opens its setting page, or is just closed. */
class TeenRemindDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_teen_remind, container, false)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.btn_open).setOnClickListener {
            // The dialog is dismissed before the new page is navigated to.
            dismissAllowingStateLoss()
            // "== true" turns a null is_young into false, so an unknown state opens the page as
            // not in teen mode.
            DefaultNavigator.navigate(TeenModelSettingFragment.newInstance(MemberSession.storage.member.is_young == true))
        }
        return view
    }
}
