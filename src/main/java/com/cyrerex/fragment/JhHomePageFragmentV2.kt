/*
 * Builds a home screen where a horizontal tab strip in a RecyclerView and a ViewPager of child
 * fragments keep each other's selection in step. The view binding is inflated once and kept for
 * the fragment's life, so inset handling, tab setup, click handlers and event-bus registration run
 * only on the first onCreateView, and unregistration waits until onDestroy. Which tabs appear
 * depends on a routed moment fragment and a remote config switch. A sticky event and the pause and
 * resume callbacks drive the red packet entry and the create-room button.
 */
package com.cyrerex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cyrerex.adapter.JhHomeTopTabAdapter
import com.cyrerex.sign.FamilySignHelper
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentHomePageV2Binding
import com.cydanix.feature.echo.echo_api.ui.TogetherPlaySearchFragment
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.analytics3.AnalysisSdk
import eventbus.EventBusManager
import cyvanex.ConfigManager
import app.model.RewardVisibleEvent
import app.navigation.DefaultNavigator
import org.greenrobot.eventbus.ThreadMode
import event.AnalyticsEvent
import app.ids.DrawableIds
import router.Router
import app.session2.MemberSession
import org.greenrobot.eventbus.Subscribe
import task.TaskRunner
import analytics.IdentityManager
import app.im.AnalyticsTracker

/**
 * 首页
 *
 * */
class JhHomePageFragmentV2 : BaseFragment(true) {

    /**
     * Kept across view recreation; onCreateView reuses it instead of inflating again, so the same
     * root view and child fragments are returned each time.
     */
    private var mBinding: JhFragmentHomePageV2Binding? = null

    // ==================== 状态栏适配 ====================

    private fun applyStatusBarPadding() {
        val recycler = mBinding?.tabRecycler ?: return
        // Recomputes the top margin on every inset dispatch as status bar height plus 12dp; for
        // example, a 72px status bar at density 3 gives 72 + 36 = 108px.
        ViewCompat.setOnApplyWindowInsetsListener(recycler) { view, insets ->
            val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val extra = (12 * resources.displayMetrics.density).toInt()
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            params?.topMargin = statusHeight + extra
            view.layoutParams = params
            // Returning the insets unconsumed lets other views in the hierarchy still receive
            // them.
            insets
        }
        // Forces a dispatch so the listener also runs when insets were already applied before it
        // was set.
        ViewCompat.requestApplyInsets(recycler)
    }

    // ==================== Tab 初始化 ====================

    /**
     * 构建 Tab 和对应 Fragment 列表，根据 AB 开关决定是否展示族群
     */
    private fun buildTabContent(): Pair<List<JhHomeTopTabAdapter.TabItem>, List<Fragment>> {
        // The first tab is always the image tab for JhZdzFragment and starts selected. Tabs and
        // fragments are appended in pairs, so index i in one list matches index i in the other,
        // which tab and page syncing depends on.
        val tabs = mutableListOf(
            JhHomeTopTabAdapter.TabItem(
                DrawableIds.drawableId51, DrawableIds.drawableId52, selected = true
            )
        )
        val fragments = mutableListOf<Fragment>(JhZdzFragment())

        // The moment tab is added only when the router yields a Fragment; any other result leaves
        // it out.
        val momentFragment = createMomentFragment()
        if (momentFragment != null) {
            tabs.add(JhHomeTopTabAdapter.TabItem(title = "动态"))
            fragments.add(momentFragment)
        }

        // With both optional tabs present, the order is main, moment, family room list.
        if (isFamilyTabEnabled()) {
            tabs.add(
                JhHomeTopTabAdapter.TabItem(
                    DrawableIds.drawableId49, DrawableIds.drawableId50
                )
            )
            fragments.add(JhRoomListFragment.newInstance(22))
        }

        return tabs to fragments
    }

    private fun createMomentFragment(): Fragment? {
        return Router.build("route://jh/moment/embed")
            .withParam("is_embed", true)
            .create() as? Fragment
    }

    private fun initTopTabs() {
        val binding = mBinding ?: return
        val (tabs, fragments) = buildTabContent()

        val ctx = context ?: return
        binding.tabRecycler.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        binding.tabRecycler.setPadding(
            (16 * resources.displayMetrics.density).toInt(), 0, 0, 0
        )
        val adapter = JhHomeTopTabAdapter(tabs)
        binding.tabRecycler.adapter = adapter

        // A tap only moves the pager; onPageSelected then calls selectTab, so the highlight
        // follows taps and swipes through one path.
        adapter.setListener { pos, _ -> binding.viewPager.currentItem = pos }

        // Keeps every page alive off-screen; with three pages the limit is 2, and a single page
        // gives 0, which is raised to 1.
        binding.viewPager.offscreenPageLimit = (fragments.size - 1).coerceAtLeast(1)
        binding.viewPager.adapter =
            SimplePagerAdapter(childFragmentManager, fragments)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                adapter.selectTab(position)
            }
        })
    }

    private fun isFamilyTabEnabled(): Boolean {
        // When the config or the switch is missing, this returns true and the family tab is shown.
        val config = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        return config?.tt_ab_switch?.jh_home_family_tab_switch ?: true
    }

    private fun initListeners() {
        mBinding?.searchButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsTracker.trackAppClick("public_tab", "search")
                DefaultNavigator.navigate(TogetherPlaySearchFragment.newInstance())
            }
        })
        mBinding?.taskButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                AnalyticsTracker.trackAppClick("cydanix_tab", "open_task_cydanix")
                // The task page opens only from tryAutoClaim's onDone callback, after the claim
                // step.
                FamilySignHelper.tryAutoClaim(onDone = {
                    openFamilyTaskH5()
                })
            }
        })
        mBinding?.rankButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/webview")
                    .withParam("url", ConfigManager.rankCenterUrl)
                    .navigate()
            }
        })
        mBinding?.createRoomButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // If getService returns null the click is not tracked, but navigation below still
                // runs.
                AnalysisSdk.getService(IdentityManager::class.java)?.track(
                    AnalyticsEvent("app_click")
                        .put("\$title", "public_tab")
                        .put("\$element_content", "creat_room")
                )
                Router.build("/live/create")
                    .withParam("live_params", LiveParamsBean().apply {
                        n_type = 1
                        room_type = DranoLorRoom.ROOM_TYPE_PUBLIC
                        enter_type = "self_create_home"
                    })
                    .navigate()
            }
        })
    }

    private fun openFamilyTaskH5() {
        val config = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val url = config?.tt_ab_switch
            ?.anchor_settlement_set?.family_task_reward_url ?: ""
        // Picks the separator from the existing query; for example "page?a=1" becomes
        // "page?a=1&member_id=42", and "page" becomes "page?member_id=42".
        val separator = if (url.contains("?")) "&" else "?"
        val fullUrl = "$url${separator}member_id=${MemberSession.getUid()}"
        Router.build("/webview")
            .withParam("url", fullUrl)
            .navigate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This null check makes setup run once per fragment instance, so listeners and the
        // event-bus subscription are not added twice when the view is recreated.
        if (mBinding == null) {
            mBinding = JhFragmentHomePageV2Binding.inflate(inflater, container, false)
            applyStatusBarPadding()
            initTopTabs()
            initListeners()
            EventBusManager.register(this)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        // Paired with the one-time registration in onCreateView rather than with onDestroyView,
        // because the binding outlives each view.
        EventBusManager.unregister(this)
        super.onDestroy()
    }

    /**
     * Sticky delivery hands over the latest RewardVisibleEvent as soon as the fragment registers,
     * so the entry is correct on first display; handling happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFemaleRedPacketVisible(event: RewardVisibleEvent) {
        mBinding?.femaleRedPacketView?.setEntryVisible(event.visible, event.totalRewardScore)
    }

    override fun onPause() {
        // Forwards the page lifecycle to the red packet view so it can pause and resume its own
        // work.
        mBinding?.femaleRedPacketView?.onPagePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding?.femaleRedPacketView?.onPageResume()
        // 延迟 500ms 刷新创建房间入口，并检查红包展示
        TaskRunner.runDelayed(500L) {
            // Runs after the delay, when the binding is reached through safe calls; the button is
            // shown only when can_create_room is true, so a null member hides it. The red packet
            // check route is then called on every resume.
            val member = MemberSession.getStorage().getMember()
            mBinding?.createRoomButton?.visibility = if (member?.can_create_room == true) View.VISIBLE else View.GONE
            Router.build("/on/mic/red_packet/check_show").navigate()
        }
    }
}
