/*
 * Shows a title above a vertical list whose adapter comes from the suspend loader given to create.
 * The loader runs in the view's lifecycle scope once the view is built, and the list gets the
 * adapter when the loader returns. Title and loader live only in fields, not in the arguments
 * bundle.
 */
package com.quararo.game.game_redpackage.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.common.kotlin_ext.launchSafely

/** A titled list of the red packet page (ways to get packets, cash-outs), filled by its loader once shown. */
class RedPackageListDialog : DialogFragment() {
    private var title = ""
    private var loader: (suspend () -> RecyclerView.Adapter<*>)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // A dialog the framework recreates comes back through the no-arg constructor with no
        // loader, so it closes itself instead of showing an empty list.
        val load = loader ?: run { dismissAllowingStateLoss(); null }
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed.
        if (load != null) viewLifecycleOwner.lifecycleScope.launchSafely { list.adapter = load() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title; textSize = 16f; setPadding(32, 32, 32, 16) })
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        fun create(title: String, loader: suspend () -> RecyclerView.Adapter<*>) =
            RedPackageListDialog().also { it.title = title; it.loader = loader }
    }
}
