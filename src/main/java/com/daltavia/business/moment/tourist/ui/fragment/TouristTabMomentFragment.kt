/*
 * Hosts the recommended-moments page, built from the router, inside a plain FrameLayout. The
 * layout's id is saved and restored, so after recreation the child fragment re-attaches to the
 * same container.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router

/** The visitor's "发现" tab: holds the recommended moments page (/tourist/moment/recommend). */
class TouristTabMomentFragment : BaseFragment() {
    private var containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Restoring the saved id keeps the container id that the child fragment manager recorded
        // for the restored page. A freshly generated id would leave that page without a view to
        // attach to.
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager already holds the page under this tag, so adding it
        // again would duplicate it.
        if (childFragmentManager.findFragmentByTag(ROUTE) != null) return
        // If the route does not resolve to a Fragment, the tab stays empty.
        val page = Router.build(ROUTE).build() as? Fragment ?: return
        childFragmentManager.beginTransaction().add(containerId, page, ROUTE).commitNowAllowingStateLoss()
    }

    private companion object {
        const val ROUTE = "/tourist/moment/recommend"
        const val KEY_CONTAINER_ID = "tourist_tab_moment_container_id"
    }
}
