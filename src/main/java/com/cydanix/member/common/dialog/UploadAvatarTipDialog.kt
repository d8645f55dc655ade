package com.cydanix.member.common.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Asks for a real photo of oneself as avatar before the picker opens; "next" runs the listener. */
class UploadAvatarTipDialog : DialogFragment() {
    private var onNextStep: (() -> Unit)? = null

    fun setOnNextStepListener(listener: () -> Unit) {
        onNextStep = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("上传头像")
        .setMessage("请上传本人真实清晰的照片作为头像")
        .setPositiveButton("下一步") { _, _ -> onNextStep?.invoke() }
        .create()

    companion object {
        @JvmStatic
        fun newInstance() = UploadAvatarTipDialog()
    }
}
