/*
 * setData and setPositiveAction must be called before the view is built, because onCreateView
 * copies the caller's nickname and message into the layout only once. Null values show as empty
 * text.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 家族召回弹框: a family member calls the user back to the family room. The positive button runs
 * the action given to [setPositiveAction]; both buttons close the dialog.
 */
class FamilyReceiveCallbackDialog : BaseDialogFragment() {
    private var member: Member? = null
    private var content: String? = null
    /**
     * Like member and content, this is held only in memory. A recreated dialog therefore shows
     * empty text, and its positive button just closes it.
     */
    private var positiveAction: (() -> Unit)? = null

    fun setData(member: Member?, content: String?) {
        this.member = member
        this.content = content
    }

    fun setPositiveAction(action: () -> Unit) {
        positiveAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_family_receive_callback_main, container, false)
        view.findViewById<TextView>(R.id.tv_callback_name).text = member?.nickname ?: ""
        view.findViewById<TextView>(R.id.tv_callback_content).text = content ?: ""
        view.findViewById<Button>(R.id.btn_callback_positive).setOnClickListener {
            // The action runs first, then the dialog closes. With no action set, this button only
            // closes the dialog, the same as the close button.
            positiveAction?.invoke()
            dismissAllowingStateLoss()
        }
        view.findViewById<Button>(R.id.btn_callback_close).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
