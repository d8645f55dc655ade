/*
 * Inflates the welcome layout, binds no data and wires the OK button to close the dialog. Closing
 * sends nothing and has no other effect.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.uikit.containers.BaseDialogFragment

/** Welcomes a new student of a marked family who has no teacher yet. */
class FamilyWelcomeJoinDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_family_welcome_join, container, false)
        view.findViewById<View>(R.id.btn_welcome_ok).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
