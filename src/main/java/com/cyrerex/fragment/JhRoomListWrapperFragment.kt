/*
 * Hosts a horizontal row of sub-tabs above a pager with one inner room-list fragment per tab, and
 * forwards refresh and load-more requests to whichever inner fragment is showing. newInstance
 * packs tabs and mode into arguments, onCreate reads them through bindData, and onCreateView
 * builds the views once via initTabs. The tab row and pager stay in step: a tab click moves the
 * pager, and a page change marks the tab and updates mCurrentFragment. Global tab data is stored
 * and passed to each inner fragment, including ones created after it arrives.
 */
package com.cyrerex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydanix.feature.echo.echo_api.adapter.TogetherPlaySubTabAdapter
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentRoomListWrapperBinding
import com.cydanix.feature.echo.echo_api.ui.BaseRoomListFragment
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.view.UiKitRefreshLayout

class JhRoomListWrapperFragment : BaseRoomListFragment() {

    private var mBinding: JhFragmentRoomListWrapperBinding? = null
    private val mFragments = ArrayList<BaseRoomListFragment>()
    private var mTabs: List<RoomTabItem>? = null
    private var mMode: Int = 0
    private var mGlobalTabs: List<RoomTabItem>? = null

    fun bindData(tabs: List<RoomTabItem>?, mode: Int) {
        mTabs = tabs
        mMode = mode
    }

    /**
     * Does nothing while no inner fragment is current, for example when the tab list was null or
     * empty.
     */
    override fun refreshData() {
        mCurrentFragment?.refreshData()
    }

    override fun loadMoreData() {
        mCurrentFragment?.loadMoreData()
    }

    /**
     * Left empty, so any refresh layout passed in is not used by this wrapper.
     */
    override fun setRefreshView(layout: UiKitRefreshLayout?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        arguments?.let { bindData(it.getSerializable("tabs") as? List<RoomTabItem>, it.getInt("mode")) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates and builds tabs only on the first call; later calls return the same root, so
        // the pager and tab row are not rebuilt.
        if (mBinding == null) {
            mBinding = JhFragmentRoomListWrapperBinding.inflate(inflater, container, false)
            initTabs()
        }
        return mBinding?.root
    }

    override fun setGlobalTabData(list: List<RoomTabItem>?) {
        mGlobalTabs = list
        for (fragment in mFragments) {
            fragment.setGlobalTabData(list)
        }
    }


    private var mCurrentFragment: BaseRoomListFragment? = null

    private fun initTabs() {
        val tabs = mTabs
        if (tabs.isNullOrEmpty()) {
            return
        }
        // Fall back to selecting a tab when none is marked as selected
        if (!tabs.any { it.tab_selected }) {
            // Sets the flag on the shared RoomTabItem object itself, so the adapter built below
            // also sees this tab as selected.
            tabs.firstOrNull()?.tab_selected = true
        }
        // Returns before any fragment is made if the fragment has no context, leaving
        // mCurrentFragment null.
        val context = context ?: return
        mFragments.clear()
        tabs.mapTo(mFragments) {
            JhRoomListInnerFragmentV2.newInstance(
                it.mode,
                it.sub_requires,
                mMode
            ).apply {
                // Hands over global tabs received so far, which stay null if setGlobalTabData has
                // not been called yet.
                setGlobalTabData(mGlobalTabs)
            }
        }
        // For tabs where only index 2 is selected, this gives 2, and the pager starts on that
        // page.
        val selectedTabIndex = tabs.indexOfFirst { it.tab_selected }.takeIf { it != -1 } ?: 0
        mCurrentFragment = mFragments[selectedTabIndex]
        val subTabAdapter = TogetherPlaySubTabAdapter(context, tabs)
        mBinding?.rvSubTab?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.rvSubTab?.adapter = subTabAdapter
        subTabAdapter.setTabSelectListener { index, _ ->
            mBinding?.viewPager?.currentItem = index
        }
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, mFragments)
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                subTabAdapter.selectTab(position)
                // Keeps refreshData and loadMoreData pointed at the page now visible.
                mCurrentFragment = mFragments[position]
            }

        })
        mBinding?.viewPager?.currentItem = selectedTabIndex
    }

    companion object {

        fun newInstance(list: List<RoomTabItem>?, mode: Int): JhRoomListWrapperFragment {
            val fragment = JhRoomListWrapperFragment()
            val bundle = Bundle()
            // Copies the list into an ArrayList so it can be stored with putSerializable.
            bundle.putSerializable("tabs", list?.let { ArrayList(it) })
            bundle.putInt("mode", mode)
            fragment.arguments = bundle
            return fragment
        }

    }

}
