/*
 * Collects the title, preset text, hint, length cap and OK action through the setters, then builds
 * an AlertDialog around one EditText in onCreateDialog. The setters only fill fields, so they must
 * all run before the dialog is shown.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.fragment.app.DialogFragment

/** Edits one line of text (a remark name): title, preset text, hint, length cap; OK hands the trimmed text over. */
class ConversationInfoEditDialog : DialogFragment() {
    private var title = ""
    private var defaultText = ""
    private var hint = ""
    private var maxNum = 0
    private var positive: ((String) -> Unit)? = null

    fun setTitle(title: String) { this.title = title }
    fun setDefaultText(text: String) { defaultText = text }
    fun setDefaultHintText(text: String) { hint = text }
    fun setMaxEditNum(num: Int) { maxNum = num }
    fun setPositiveAction(action: (String) -> Unit) { positive = action }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val edit = EditText(requireContext()).apply {
            setText(defaultText)
            // Places the cursor after the preset text, for example at 4 for a four-character name.
            setSelection(defaultText.length)
            this.hint = this@ConversationInfoEditDialog.hint
            // A cap of 0 or less, the default, leaves input unlimited; with a cap of 10 the field
            // takes at most 10 characters.
            if (maxNum > 0) filters = arrayOf(InputFilter.LengthFilter(maxNum))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(edit)
            .setPositiveButton("确定") { _, _ -> positive?.invoke(edit.text.toString().trim()) }
            .setNegativeButton("取消", null)
            .create()
    }
}
