/*
 * Builds its layout in code: a title, a text field for the reason, and a cancel button and a
 * confirm button. bindData sets the target member before the dialog is shown. The confirm button
 * sends the kick request for the current room and closes the dialog only when the request reports
 * success.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.env.ToastUtils
import app.kit.dp
import com.daltavia.core.uikit.containers.BaseDialogFragment
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState

/** Kicks a member out of the current room with a reason the owner writes. */
class PublicLiveKickoutWithReasonDialog : BaseDialogFragment() {
    private var memberId: String? = null

    fun bindData(memberId: String?) {
        this.memberId = memberId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val input = EditText(context).apply { hint = "请输入踢出原因" }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(20.dp, 20.dp, 20.dp, 20.dp)
            addView(TextView(context).apply { text = "踢出原因" })
            addView(input)
            addView(LinearLayout(context).apply {
                addView(TextView(context).apply {
                    text = "算了"
                    setPadding(12.dp, 12.dp, 12.dp, 12.dp)
                    setOnClickListener { dismissAllowingStateLoss() }
                })
                addView(TextView(context).apply {
                    text = "狠心踢出"
                    setPadding(12.dp, 12.dp, 12.dp, 12.dp)
                    setOnClickListener {
                        // The reason is trimmed, so input of only spaces counts as empty. That
                        // case shows the toast without sending anything, and the dialog stays
                        // open.
                        val reason = input.text?.toString()?.trim().orEmpty()
                        if (reason.isEmpty()) {
                            ToastUtils.show("请输入踢出原因")
                        } else {
                            // On failure the callback leaves the dialog open so the owner can try
                            // again. The room id is read when the button is clicked, not when the
                            // dialog is built.
                            DranoLorMicRepository().kickOutRoom(DranoLorState.currentRoom?.id, memberId, reason) { ok, _ ->
                                if (ok) dismissAllowingStateLoss()
                            }
                        }
                    }
                })
            })
        }
    }
}
