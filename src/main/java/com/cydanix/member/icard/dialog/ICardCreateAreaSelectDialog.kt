package com.cydanix.member.icard.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Picks one of [areas] for the row titled [title]; the pick goes to [listener]. */
class ICardCreateAreaSelectDialog(
    private val areas: List<String>,
    private val title: String?,
    private val listener: OnSelectListener,
) : DialogFragment() {

    interface OnSelectListener {
        fun onAreaSelected(area: String?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(areas.toTypedArray()) { _, which -> listener.onAreaSelected(areas.getOrNull(which)) }
            .create()
}
