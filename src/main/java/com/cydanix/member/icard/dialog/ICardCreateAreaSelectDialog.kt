package com.cydanix.member.icard.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Picks one of [areas] for the row titled [title]; the pick goes to [listener]. Re-created by the
 * system (rotation, a restored process), it has no row to hand a pick to and closes.
 */
class ICardCreateAreaSelectDialog(
    private val areas: List<String>,
    private val title: String?,
    private val listener: OnSelectListener?,
) : DialogFragment() {
    constructor() : this(emptyList(), null, null)

    interface OnSelectListener {
        fun onAreaSelected(area: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(areas.toTypedArray()) { _, which -> listener?.onAreaSelected(areas.getOrNull(which)) }
            .create()
}
