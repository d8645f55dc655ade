/*
 * Keeps one shared page name so requests can read which screen is in front. A registered owner
 * sets it when it resumes and clears it when it pauses. Each alias below only forwards to
 * registerPage.
 */
package com.daltavia.base.network.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Records the page name of the screen in front, for network requests to report. */
object NetPageUtil {
    @Volatile
    var currentPage: String? = null
        private set

    /** While [owner] is resumed, [currentPage] is [pageName]. */
    @JvmStatic
    fun registerPage(owner: LifecycleOwner, pageName: String) {
        // Each call adds a new observer, so registering one owner twice attaches two observers.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentPage = pageName
                // The name is cleared only if it is still this page's, so a page that resumed
                // before this one paused keeps its name.
                Lifecycle.Event.ON_PAUSE -> if (currentPage == pageName) currentPage = null
                else -> {}
            }
        })
    }

    @JvmStatic fun bindPage(owner: LifecycleOwner, pageName: String) = registerPage(owner, pageName)
    @JvmStatic fun register(owner: LifecycleOwner, pageName: String) = registerPage(owner, pageName)
    @JvmStatic fun jumpToPage(owner: LifecycleOwner, pageName: String) = registerPage(owner, pageName)
    @JvmStatic fun setPageName(owner: LifecycleOwner, pageName: String) = registerPage(owner, pageName)
    @JvmStatic fun setPagePath(owner: LifecycleOwner, pageName: String) = registerPage(owner, pageName)
    @JvmStatic fun trackPage(owner: LifecycleOwner, pageName: String) = registerPage(owner, pageName)
}
