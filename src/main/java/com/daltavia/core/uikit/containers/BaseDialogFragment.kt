package com.daltavia.core.uikit.containers

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import router.Router

/** A dialog screen: route parameters injected in onCreate, window without the default frame. */
open class BaseDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getWindowAnim().takeIf { it != 0 }?.let { dialog?.window?.setWindowAnimations(it) }
    }

    /** Called from onCreate of a dialog the subclass builds itself: the window gets its animation at once. */
    open fun onDialogCreate(dialog: Dialog) {
        getWindowAnim().takeIf { it != 0 }?.let { dialog.window?.setWindowAnimations(it) }
    }

    /** The window's enter/exit animation style; 0 keeps the default. */
    open fun getWindowAnim(): Int = 0

    private var customOnDismiss: (() -> Unit)? = null

    /** Runs once the dialog is dismissed, after the dialog's own handling. */
    fun setCustomOnDismissListener(listener: () -> Unit) {
        customOnDismiss = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismiss()
    }

    /** Hands the dismissal to the custom listener once, also when the view goes without onDismiss (a state-loss removal). */
    fun notifyDismiss() {
        val listener = customOnDismiss ?: return
        customOnDismiss = null
        listener()
    }
}
