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
    private val containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(ROUTE) != null) return
        val page = Router.build(ROUTE).build() as? Fragment ?: return
        childFragmentManager.beginTransaction().add(containerId, page, ROUTE).commitNowAllowingStateLoss()
    }

    private companion object {
        const val ROUTE = "/tourist/moment/recommend"
    }
}
