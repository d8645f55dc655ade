package com.daltavia.core.uikit.containers.delegate

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.daltavia.core.uikit.containers.AutoTrackContainer

/** Does a container's work for a fragment bound with [bindFragment]. */
class BaseDelegate : AutoTrackContainer {
    private var fragment: Fragment? = null
    private var backCallback: OnBackPressedCallback? = null

    fun bindFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    /** While the fragment is started, back runs [listener]; a later call replaces the listener. */
    override fun setOnBackListener(listener: () -> Unit) {
        val f = fragment ?: return
        backCallback?.remove()
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = listener()
        }.also { f.requireActivity().onBackPressedDispatcher.addCallback(f, it) }
    }
}
