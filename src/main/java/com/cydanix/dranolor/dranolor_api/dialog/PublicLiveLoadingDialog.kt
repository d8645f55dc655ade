/*
 * A ProgressBar dialog whose optional timeout comes from the arguments bundle that newInstance
 * sets.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A loading spinner over the room; after its time (seconds, 0: none) it closes by itself. */
class PublicLiveLoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val seconds = arguments?.getInt(TIME) ?: 0
        // A time of 3 posts a dismiss after 3000 ms, and the isAdded check skips it if the dialog
        // was already removed. With no arguments or a time of 0, the dialog stays until something
        // else closes it.
        if (seconds > 0) view.postDelayed({ if (isAdded) dismissAllowingStateLoss() }, seconds * 1000L)
    }

    companion object {
        private const val TIME = "time"

        fun newInstance(time: Int) = PublicLiveLoadingDialog().apply { arguments = Bundle().apply { putInt(TIME, time) } }
    }
}
