/*
 * The send button reads the family id from the member session and posts the typed message through
 * FamilyApi.summonMembers. On success it shows a toast, runs the positive action and closes.
 * Cancel only closes, and a failed request leaves the dialog open with no message from this code.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.session2.MemberSession
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.uikit.containers.BaseDialogFragment
import family.api.FamilyApi
import httpcall.request

/** 一键召回: sends a call-back message to the members of the user's family; [setPositiveAction] runs once it is sent. */
class FamilyOneKeyCallbackDialog : BaseDialogFragment() {
    private var positiveAction: (() -> Unit)? = null

    fun setPositiveAction(action: () -> Unit) {
        positiveAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_family_one_key_callback, container, false)
        val input = view.findViewById<EditText>(R.id.et_callback_content)
        view.findViewById<View>(R.id.btn_callback_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.btn_callback_send).setOnClickListener {
            // Without a family id the tap does nothing and the dialog stays open.
            val familyId = MemberSession.manager().getMember().family?.id?.toString() ?: return@setOnClickListener
            // An empty or all-whitespace input sends the hint string as the message instead.
            val content = input.text.toString().trim().ifEmpty { getString(R.string.fam_family_callback_hint) }
            // The strings are resolved before the request because getString needs an attached
            // fragment and the reply may come after detach. For the same reason, dismiss is
            // guarded by isAdded.
            val doneText = getString(R.string.fam_family_callback_done)
            HttpClientManager.getService(FamilyApi::class.java).summonMembers(familyId, content).request {
                onSuccess { _, _ ->
                    ToastUtils.show(doneText)
                    positiveAction?.invoke()
                    if (isAdded) dismissAllowingStateLoss()
                }
            }
        }
        return view
    }
}
