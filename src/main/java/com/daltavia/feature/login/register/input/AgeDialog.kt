/*
 * Shows a date picker opened on the date stored in the fragment arguments. When a date is set, it
 * passes that date to the listener. The date lives in the Bundle, but the listener is a plain
 * field. When no listener is set, the ?. call skips it.
 */
package com.daltavia.feature.login.register.input

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Picks the birthday (month 1-12); a date after today can't be picked. [listener] gets the chosen date. */
class AgeDialog : DialogFragment() {
    private var listener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // DatePickerDialog counts months 0-11, so the start month has 1 subtracted and the picked
        // month has 1 added. For example, month 3 opens on index 2, which is March, and picking it
        // reports 3.
        return DatePickerDialog(requireContext(), { _, year, month, day -> listener?.invoke(year, month + 1, day) },
            args.getInt(YEAR), args.getInt(MONTH) - 1, args.getInt(DAY)).apply {
            // maxDate is in epoch milliseconds, so setting it to now blocks every later day.
            datePicker.maxDate = System.currentTimeMillis()
        }
    }

    companion object {
        private const val YEAR = "year"
        private const val MONTH = "month"
        private const val DAY = "day"

        @JvmStatic
        fun newInstance(year: Int, month: Int, day: Int, listener: (year: Int, month: Int, day: Int) -> Unit) = AgeDialog().apply {
            arguments = Bundle().apply {
                putInt(YEAR, year)
                putInt(MONTH, month)
                putInt(DAY, day)
            }
            this.listener = listener
        }
    }
}
