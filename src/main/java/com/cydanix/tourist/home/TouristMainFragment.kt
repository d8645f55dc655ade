/*
 * Hosts two routed child fragments in a container above a two-item bottom bar built in code. Each
 * tab is a title paired with a route path, and the path doubles as the child fragment's tag.
 * select uses that tag to hide the others, reuse an existing child, or create one through the
 * router on its first visit. The container gets a generated id that is saved and restored, so a
 * re-created view uses the id its restored children were added to.
 */
package com.cydanix.tourist.home

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router

/**
 * Home of a visitor who has not signed in: the recommended moments and the visitor's settings,
 * switched by a bottom bar; [tab_index] picks the tab shown first.
 */
class TouristMainFragment : BaseFragment() {
    var tab_index: Int = 0
    private val tabs = listOf("动态" to "/tourist/moment/recommend", "我的" to "/tourist/member/setting")
    private val tabViews = ArrayList<TextView>()
    private var containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        // The saved id must be restored before the container is created below, because children
        // re-added by the child fragment manager look for their container by the id they were
        // added with.
        savedInstanceState?.let { containerId = it.getInt("container_id", containerId) }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(FrameLayout(ctx).apply { id = containerId }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(LinearLayout(ctx).apply {
                tabs.forEachIndexed { index, (title, _) ->
                    val tv = TextView(ctx).apply {
                        text = title
                        gravity = Gravity.CENTER
                        textSize = 15f
                        setPadding(0, 30, 0, 30)
                        setOnClickListener { select(index) }
                    }
                    tabViews.add(tv)
                    addView(tv, LinearLayout.LayoutParams(0, -2, 1f))
                }
            }, LinearLayout.LayoutParams(-1, -2))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clamps the index so an out-of-range tab_index falls back to an end tab instead of
        // failing on tabs[index]. For example, 5 selects the last tab and -1 the first.
        select(tab_index.coerceIn(0, tabs.size - 1))
    }

    private fun select(index: Int) {
        tab_index = index
        tabViews.forEachIndexed { i, tv -> tv.setTextColor(if (i == index) Color.parseColor("#FF5E8E") else Color.GRAY) }
        val tag = tabs[index].second
        val fm = childFragmentManager
        val tx = fm.beginTransaction()
        // Every child whose tag differs is hidden in the same transaction that shows or adds the
        // chosen one, so at most one tab's fragment is visible after the commit.
        fm.fragments.forEach { if (it.tag != tag) tx.hide(it) }
        val shown = fm.findFragmentByTag(tag)
        if (shown != null) {
            tx.show(shown)
        } else {
            (Router.build(tag).build() as? Fragment)?.let { tx.add(containerId, it, tag) }
        }
        // Committing now runs the transaction synchronously, so the next select already finds the
        // fragment just added by its tag. Allowing state loss lets the commit run even after state
        // has been saved.
        tx.commitNowAllowingStateLoss()
    }
}
