/*
 * Shows a one-button tip whose title and points come from bindData before it is shown, and keeps
 * them across re-creation through the saved-instance bundle.
 */
package com.cydanix.msg.msg_api.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import prefs.PrefsHolder

/** Tells the user their reply earned intimacy points; shown once (the "show_get_points_tip_dialog" pref). */
class GetPointsTipDialog : DialogFragment() {
    private var title = ""
    private var points = 0

    /**
     * Call before showing; the values live only in fields, so onSaveInstanceState writes them out
     * and onCreateDialog reads them back after the fragment is re-created.
     */
    fun bindData(title: String, points: Int) {
        this.title = title
        this.points = points
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putInt("points", points)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On re-creation the bundle's values win, and the current fields act as defaults for a
        // missing key.
        savedInstanceState?.let {
            title = it.getString("title", title)
            points = it.getInt("points", points)
        }
        // Set every time the dialog is built, re-creation included, so the flag stays true once
        // the tip has appeared.
        PrefsHolder.getPrefs().put("show_get_points_tip_dialog", true)
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage("获得${points}积分")
            .setPositiveButton("知道了", null)
            .create()
    }
}
