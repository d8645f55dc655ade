/*
 * Builds a page with four top entry buttons, a marquee of relation notifications and a horizontal
 * tab strip linked to a ViewPager of room list fragments. onCreateView inflates the binding once
 * and wires the entry clicks. onResume refetches notifications every time, but builds the tabs
 * only while the tab RecyclerView still has no adapter. Tabs come from the mTabItems cache or from
 * the room tab request, and each tab gets one inner fragment at the same index in mFragments, so a
 * tab position and a pager page are interchangeable.
 */
package com.cyrerex.fragment

import analytics.IdentityManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics3.AnalysisSdk
import app.auth.HttpClientManager
import app.echo.api.EchoApi
import app.im.AnalyticsTracker
import app.kit.JsonUtils
import app.mining.MiningRoomApi
import com.cyrerex.adapter.JhZdzSubTabAdapter
import com.cyrerex.view.JhNotificationMarqueeView
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.bean.RelationMarqueeListBean
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentZdzPageBinding
import com.cydanix.feature.echo.echo_api.ui.BaseRoomListFragment
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import logging.Logger2
import event.AnalyticsEvent
import app.clock.Clock
import router.Router
import app.env.ToastUtils
import httpcall.enqueueResult
import httpcall.launchHttp

/**
 * 顶部入口、关系通知跑马灯与房间子 Tab 列表页面
 */
class JhZdzFragment : BaseFragment(true) {

    /**
     * Kept across view recreation because onCreateView inflates only while this is null, so the
     * same views and click listeners are reused.
     */
    internal var mBinding: JhFragmentZdzPageBinding? = null
    /**
     * Set to the default page's fragment during tab setup, then updated in onPageSelected.
     */
    internal var mCurrentFragment: BaseRoomListFragment? = null
    /**
     * Filled only after a successful tab request, so later getTabs calls answer from here without
     * a network call.
     */
    internal val mTabItems = mutableListOf<RoomTabItem>()
    /**
     * Parallel to the tab list: index i holds the fragment for tab i.
     */
    internal val mFragments = mutableListOf<BaseRoomListFragment>()

    /**
     * Entries whose text is null or blank after trimming are dropped; three items, one with text "
     * ", give two marquee entries. A null bean passes an empty list to setData.
     */
    internal fun bindRelationNotifications(bean: RelationMarqueeListBean?) {
        val items = bean?.list ?: emptyList()
        val notifications = items.mapNotNull { item ->
            val text = item.text?.trim()?.toString().orEmpty()
            if (text.isEmpty()) {
                null
            } else {
                JhNotificationMarqueeView.NotificationItem(
                    item.member?.avatar_url,
                    item.target?.avatar_url,
                    text
                )
            }
        }
        mBinding?.notificationMarquee?.setData(notifications)
    }

    private fun fetchRelationNotifications() {
        // Only success updates the marquee; on error or failure the previous marquee data stays.
        HttpClientManager.createApi(EchoApi::class.java)
            .getRelationMarquee()
            ?.enqueueResult {
                onSuccess { _, bean ->
                    Logger2.log(TAG, "fetchRelationNotifications success: ${JsonUtils.toJson(bean)}")
                    bindRelationNotifications(bean)
                }
                onError { _, result ->
                    Logger2.log(TAG, "fetchRelationNotifications error: ${JsonUtils.toJson(result)}")
                }
                onFailure { _, e ->
                    Logger2.log(TAG, "fetchRelationNotifications failure: ${e?.message}")
                }
            }
    }

    private fun findCp() {
        // Captured before tracking and sent as click_timestamp.
        val now = Clock.now()
        val event = AnalyticsEvent("app_click")
            .put("\$title", "cydanix_tab_new")
            .put("\$element_content", "find_cp")
        AnalysisSdk.getService(IdentityManager::class.java)?.track(event)
        AnalyticsTracker.trackAppClick("public_tab", "ActivityTryst2CP")
        Router.build("/find/cp/match")
            .withParam("event_source", "game_find_cp")
            .withParam("game_ty", -100)
            .withParam("click_timestamp", now)
            .navigate()
    }

    /**
     * With a non-empty cache the callback runs at once; otherwise it runs only on request success.
     * On error or failure it never runs, so the tabs stay unbuilt and the next onResume tries
     * again.
     */
    private fun getTabs(callback: (List<RoomTabItem>) -> Unit) {
        if (mTabItems?.isNotEmpty() == true) {
            callback.invoke(mTabItems)
            return
        }
        HttpClientManager.createApi(EchoApi::class.java)
            .getRoomTabRecommend(0, 0, 1)
            ?.enqueueResult {
                onSuccess { _, bean ->
                    bean?.room_tabs?.let { roomTabs ->
                        callback?.invoke(roomTabs)
                        mTabItems?.clear()
                        mTabItems?.addAll(roomTabs)
                    }
                }
                onError { _, _ -> }
                onFailure { _, _ -> }
            }
    }

    private fun gotoGameHall(
        gameTy: Int?,
    ) {
        Router.build("/game_hall/main_page")
            .withParam("game_ty", gameTy)
            .withParam("need_show_guide", false)
            .navigate()
    }

    private fun initSubTabs() {
        getTabs { tabs ->
            if (mBinding?.subTabRecycler == null || tabs?.isEmpty() == true) {
                return@getTabs
            }
            var defaultTabItem = tabs.find { item -> item.tab_selected }
            // With no tab flagged, the first is flagged, so currentIndex below resolves to 0; with
            // several flagged, the first one wins both here and below.
            if (defaultTabItem == null) {
                tabs.firstOrNull()?.apply { this.tab_selected = true }
            }

            context?.let { context ->

                mBinding?.subTabRecycler?.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                // Cleared so a repeated build does not append a second set of fragments.
                mFragments.clear()
                tabs?.forEach { item ->
                    mFragments?.add(
                        JhRoomListInnerFragmentV2.newInstance(
                            item.mode, item.sub_requires
                        ).apply {
                            // Each inner fragment receives the whole tab list, not only its own
                            // tab.
                            this.setGlobalTabData(tabs)
                        })
                }

                val adapter = JhZdzSubTabAdapter(tabs)
                mBinding?.subTabRecycler?.apply {
                    // Added only once, so spacing does not stack if setup runs again on the same
                    // RecyclerView.
                    if (itemDecorationCount == 0) {
                        val spacing =
                            (12 * resources.displayMetrics.density).toInt() // 12dp
                        addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                // Every item except the first gets a left gap; at density 3.0 the
                                // gap is 36 px.
                                val position = parent.getChildAdapterPosition(view)
                                if (position > 0) {
                                    outRect.left = spacing
                                }
                            }
                        })
                    }
                    this.adapter = adapter
                }

                // A tab click only moves the pager; highlighting follows from onPageSelected.
                adapter.setOnTabSelectedListener { position, _ ->
                    mBinding?.contentPager?.currentItem = position
                }

                // First selected tab's index, or 0 when none is selected.
                val currentIndex =
                    tabs.indexOfFirst { tab -> tab.tab_selected }.takeIf { it != -1 } ?: 0
                // Assigned directly because setting the pager to its current page, such as 0, may
                // not fire onPageSelected.
                mCurrentFragment = mFragments[currentIndex]
                mBinding?.contentPager?.apply {
                    this.adapter = SimplePagerAdapter(childFragmentManager, mFragments)
                }
                mBinding?.contentPager?.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Keeps the tab highlight and mCurrentFragment in step with the pager, whether
                    // the page changed by a swipe or by a tab click.
                    override fun onPageSelected(position: Int) {
                        adapter.selectTab(position)
                        mCurrentFragment = mFragments?.get(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                // Set after the listener is attached, so a move to a non-zero default page also
                // highlights its tab.
                mBinding?.contentPager?.currentItem = currentIndex
            }
        }
    }

    private fun initTopEntries() {
        mBinding?.miningEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The mining entry first requests a recommended room; the other entries navigate
                // directly.
                recommendJhMiningRoom()
            }
        })
        mBinding?.fishingEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/cyrerex/fishing/recommend")
                    .navigate()
            }
        })
        mBinding?.findCpEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                findCp()
            }
        })
        mBinding?.gameHallEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A null game type is passed as the game_ty parameter.
                gotoGameHall(null)
            }
        })
    }

    private fun recommendJhFishingRoom() {
        Router.build("/echo/goto/cyrerex/fishing_recommend_room")
            .withParam("enter_type", "jh_fishing_recommend")
            .navigate()
    }

    private fun recommendJhMiningRoom() {
        // 从后台获取推荐房间，roomId 有效时直接进入房间，否则提示暂无。
        viewLifecycleOwner.lifecycleScope.launchHttp {
            val recommend = HttpClientManager.createApi(MiningRoomApi::class.java).fetchRecommendRoom()
            // A null response or a null roomId becomes 0 and falls into the toast branch.
            val roomId = recommend?.roomId ?: 0
            if (roomId <= 0) {
                ToastUtils.show("当前暂无合适的双人挖挖乐")
                return@launchHttp
            }

            Router.build("/friend/live")?.also { builder ->
                val liveParams = LiveParamsBean().apply {
                    this.room_id = roomId
                    // The room type comes from the nested room object and may be null.
                    this.room_type = recommend?.room?.room_type
                    this.n_type = 1
                    this.enter_type = "jh_mining_recommend"
                }
                builder.withParam("live_params", liveParams).navigate()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once per fragment instance, so initTopEntries also runs only once.
        if (mBinding == null) {
            mBinding = JhFragmentZdzPageBinding.inflate(inflater, container, false)
            initTopEntries()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the marquee refreshes each time the page returns.
        fetchRelationNotifications()
        // The null adapter check is what keeps tab setup from rerunning once it has succeeded.
        if (mBinding?.subTabRecycler?.adapter == null) {
            initSubTabs()
        }
    }

    companion object {
        /**
         * Log tag for the notification request messages.
         */
        private const val TAG = "JhZdzFragment"
    }
}
