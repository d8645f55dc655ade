/*
 * Shows the user's own dress-up items as a horizontal tab strip above a ViewPager of child
 * fragments, one page per item category. Router.inject in onCreate fills tabIndex, tab and
 * namingId before onCreateView runs initView, so initView can pick the starting page. Tab labels
 * and pages are appended in step, which makes index i of one list match index i of the other. A
 * page-change listener keeps each tab's tab_selected flag and the strip's scroll position in line
 * with the pager. The mount tab appears only when a config switch is on.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cydanix.dress_up_mall.adapter.SyviNexTabAdapter
import com.cydanix.dress_up_mall.bean.SyviNexTabItem
import com.cydanix.dress_up_mall.databinding.FragmentMainSyviNexMineBinding
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import cyvanex.ConfigManager
import syvinex.R
import app.navigation.DefaultNavigator
import router.Router
import statusbar.StatusBarUtil

/**
 * 我的装扮
 */
class SyviNexMineFragment : BaseFragment() {

    /**
     * Kept across view recreation: onCreateView inflates and runs initView only while this is
     * null, so later calls reuse the same root.
     */
    private var mBinding: FragmentMainSyviNexMineBinding? = null

    /**
     * Starting page, injected from "tab_index"; initView replaces it with the naming page's index
     * when naming is requested.
     */
    var tabIndex: Int = 0

    var tab: String? = null

    var namingId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView reads the injected fields.
        Router.inject(this)
        setImmersive(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentMainSyviNexMineBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {

        // Moves the title bar below the status bar by giving it a top margin equal to the status
        // bar height; nothing changes if the params are not margin params.
        val layoutParams = mBinding?.titleBar?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            context?.let { context->
                val top = StatusBarUtil.getStatusBarHeight(context)
                layoutParams.setMargins(0, top, 0, 0)
            }
            mBinding?.titleBar?.layoutParams = layoutParams
        }

        mBinding?.run {
            titleBar?.setMiddleTitle("我的装扮")?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    DefaultNavigator.navigateUp()
                }
            })
            titleBar?.setBarBackgroundColor(R.color.title_bar_background)
            titleBar?.leftImg?.setImageResource(R.drawable.ic_title_bar_back)
            context?.let {
                titleBar?.middleTxt?.setTextColor(ContextCompat.getColor(it, R.color.title_bar_text))
                titleBar?.rightTxt?.setTextColor(ContextCompat.getColor(it, R.color.title_bar_text))
            }
        }

        // Both lists must keep the same order and length, because a tab click passes its position
        // to the pager and onPageSelected uses the pager position to index tabItems; only the
        // first tab starts selected.
        val tabItems = ArrayList<SyviNexTabItem>()
        val frags = ArrayList<Fragment>()

        frags.add(SyviNexGiftAvatarFragment.newInstance(1))
        tabItems.add(SyviNexTabItem("花环", true))
        if (isShowMount()) {
            frags.add(SyviNexMountFragment.newInstance(1))
            tabItems.add(SyviNexTabItem("坐骑", false))
        }
        // The naming page receives namingId under "naming_id" in its arguments, even when namingId
        // is null.
        frags.add(SyviNexNamingFragment().apply {
            val bundle = Bundle()
            bundle.putString("naming_id",namingId)
            arguments = bundle
        })
        tabItems.add(SyviNexTabItem(getString(R.string.main_dress_up_mine_naming), false))
        frags.add(SyviNexTitleFragment.newInstance())
        tabItems.add(SyviNexTabItem("称号", false))
        frags.add(SyviNexFishingRodFragment.create())
        tabItems.add(SyviNexTabItem("鱼竿", false))
        frags.add(SyviNexChatBubbleFragment.newInstance())
        tabItems.add(SyviNexTabItem("聊天气泡", false))

        frags.add(SyviNexNameCardFragment.newInstance())
        tabItems.add(SyviNexTabItem("名片框", false))
        frags.add(SyviNexRoomBgFragment.newInstance(1))
        tabItems.add(SyviNexTabItem("房间背景", false))
        frags.add(SyviNexMemberFloatEffectFragment.newInstance(1))
        tabItems.add(SyviNexTabItem("主页飘屏", false))
        frags.add(SyviNexCoolNameFragment.newInstance())
        tabItems.add(SyviNexTabItem("彩色昵称", false))
        frags.add(SyviNexPendantFragment.newInstance())
        tabItems.add(SyviNexTabItem("尾灯", false))

        frags.add(SyviNexTableGameCueFragment.newInstance())
        tabItems.add(SyviNexTabItem("台球杆风格", false))

        mBinding?.tabRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = context?.let { SyviNexTabAdapter(it, tabItems) }
        // A tab click only moves the pager, and the highlight is updated afterwards by
        // onPageSelected.
        adapter?.setOnItemClickListener { position, _ ->
            mBinding?.viewPager?.setCurrentItem(position)
        }
        mBinding?.tabRecyclerView?.adapter = adapter

        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, frags)

        // Overrides any injected tab_index: with the mount tab hidden the naming page is index 1,
        // and with it shown it is index 2.
        if (tab == "naming" || !namingId.isNullOrBlank())  {
            tabIndex = frags.indexOfFirst { it is SyviNexNamingFragment }
        }
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Clears every flag before setting one, so exactly one tab is highlighted;
                // getOrNull skips an out-of-range position.
                tabItems.forEach { it.tab_selected = false }
                tabItems.getOrNull(position)?.tab_selected = true
                mBinding?.tabRecyclerView?.adapter?.notifyDataSetChanged()

                // 选中项不完全可见时，滚动到列表开头或末尾
                val layoutManager = mBinding?.tabRecyclerView?.layoutManager as? LinearLayoutManager ?: return
                val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                if (position in firstCompletelyVisible..lastCompletelyVisible) {
                    return
                }
                // With the mount tab shown there are 12 tabs and 12 / 2 = 6, so a hidden position
                // 6 scrolls to the start and position 7 scrolls to the end; a fully visible
                // position returns earlier without scrolling.
                if (position <= tabItems.size / 2) {
                    mBinding?.tabRecyclerView?.scrollToPosition(0)
                } else {
                    mBinding?.tabRecyclerView?.scrollToPosition(tabItems.size - 1)
                }
            }
        })
        // The listener is in place first, so moving the pager here also highlights its tab.
        // An out-of-range tab_index from the route is ignored and the pager stays on page 0.
        if (tabIndex >= 0 && tabIndex < frags.size) {
            mBinding?.viewPager?.currentItem = tabIndex
        }
    }

    private fun isShowMount(): Boolean {
        // True only when show_self_dress_up is exactly true; a null config or any null link in the
        // chain hides the mount tab.
        return (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.tt_ab_switch?.mount_cfg?.show_self_dress_up == true
    }
}
