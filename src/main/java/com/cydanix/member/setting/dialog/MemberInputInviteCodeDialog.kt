/*
 * A dialog with one text field for an invite code. Confirm trims the text, refuses an empty code
 * with a toast, and otherwise sends it through BlockApi.reportOuterInvite. The dialog closes only
 * in the success branch or by cancel, so it stays open until the server answers with success.
 */
package com.cydanix.member.setting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.member.block.BlockApi
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.mltech.cyrerex.R
import httpcall.enqueueBaseResult

/** The member types the invite code of whoever invited them; it is reported to the server (source 1: settings, ope 1: bind). */
class MemberInputInviteCodeDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_member_input_invite_code, container, false)
        val input = view.findViewById<EditText>(R.id.et_invite_code)
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener {
            // Trimming makes a code of only spaces count as empty, and sends "  AB12 " as "AB12".
            val code = input.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.show("请输入邀请码")
                return@setOnClickListener
            }
            // The MemberWrapper body is not read. Only the fact of success is used.
            HttpClientManager.create(BlockApi::class.java).reportOuterInvite(code, 1, 1).enqueueBaseResult {
                onSuccess { _: MemberWrapper? ->
                    ToastUtils.show("提交成功")
                    dismissAllowingStateLoss()
                }
            }
        }
        return view
    }
}
