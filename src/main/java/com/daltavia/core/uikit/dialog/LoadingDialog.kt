/*
 * Shows a bare progress spinner as a dialog and lets a caller dismiss it before it reaches the
 * screen. show sets the options on a new instance before handing it to the navigator, so onStart
 * reads them. A dismiss that arrives before the fragment is added only raises a flag, and onStart
 * then closes the dialog instead of styling it.
 */
package com.daltavia.core.uikit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import app.navigation.DefaultNavigator

/** A spinner over the page while it loads; dismissing it before it was shown keeps it from showing. */
class LoadingDialog : DialogFragment() {
    private var dismissedEarly = false
    private var cancelOutside = true
    private var dim = 0.5f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onStart() {
        super.onStart()
        // Returns before the window settings below, since the dialog is closing anyway.
        if (dismissedEarly) return dismissAllowingStateLoss()
        dialog?.setCanceledOnTouchOutside(cancelOutside)
        dialog?.window?.setDimAmount(dim)
    }

    override fun dismissAllowingStateLoss() {
        if (isAdded) super.dismissAllowingStateLoss() else dismissedEarly = true
    }

    companion object {
        fun show(cancelable: Boolean, cancelOnTouchOutside: Boolean, dimAmount: Float): LoadingDialog =
            LoadingDialog().apply {
                isCancelable = cancelable
                cancelOutside = cancelOnTouchOutside
                dim = dimAmount
                DefaultNavigator.showDialog(this)
            }
    }
}
