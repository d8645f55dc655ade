package com.daltavia.core.uikit.containers

import android.view.Gravity
import android.view.ViewGroup

/** A [BaseDialogFragment] across the bottom of the screen, full width. */
open class BaseBottomDialogFragment : BaseDialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
