/*
 * Shows the home page: a header row of game-entry icons and a horizontal tab strip that drives a
 * ViewPager of room-list fragments. onCreateView inflates the binding once, and the fragment keeps
 * it across view recreation. onResume builds the tabs only while the tab RecyclerView has no
 * adapter, and it refreshes the header on every resume. The header first draws entries cached in
 * preferences and then redraws them only when the server returns a different list. mTabItems,
 * mFragments and mCurrentFragment are shared between the tab-loading callback and the pager
 * listener.
 */
package com.cyrerex.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.cyrerex.adapter.JhHomeTabAdapter
import com.cydanix.ChannelRiskHelper
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean
import com.cydanix.feature.echo.echo_api.bean.RoomTabItem
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean
import com.cydanix.feature.echo.echo_api.databinding.JhFragmentHomePageBinding
import com.cydanix.feature.echo.echo_api.ui.BaseRoomListFragment
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.kotlin_ext.setSingleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.analytics3.AnalysisSdk
import retrofit2.Call
import event.AnalyticsEvent
import app.env.ValueCache
import app.clock.Clock
import app.echo.api.EchoApi
import app.auth.HttpClientManager
import analytics.IdentityManager
import imageload.ImageLoader
import app.kit.JsonUtils
import app.navigation.DefaultNavigator
import httpcall.request
import prefs.PrefsHolder
import router.Router
import app.im.AnalyticsTracker

class JhHomePageFragment : BaseFragment(true) {
    private val TAG = "JhHomePageFragment"

    /**
     * Kept after the view is destroyed, so a later onCreateView returns the same root view instead
     * of inflating again.
     */
    private var mBinding: JhFragmentHomePageBinding? = null
    /**
     * Memo of the server's tabs; once it is filled, getTabs hands it back without a request.
     */
    private var mTabItems = ArrayList<RoomTabItem>()
    /**
     * Parallel to the tab list: index i is both tab i and pager page i.
     */
    private var mFragments: MutableList<BaseRoomListFragment> = ArrayList()
    /**
     * Set to the initially selected page's fragment, then updated on every onPageSelected.
     */
    var mCurrentFragment: BaseRoomListFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only on the first call also keeps the listeners and the inset handler from
        // being installed twice.
        if (mBinding == null) {
            mBinding = JhFragmentHomePageBinding.inflate(inflater, container, false)
            initListeners()
            applyStatusBarPadding()
        }
        return mBinding?.root
    }

    private fun applyStatusBarPadding() {
        val logoBar = mBinding?.statusBarLayout ?: return
        // The top padding is recomputed from the inset rather than added to the old padding, so
        // repeated dispatches don't stack. Example: a 24px inset at density 2 gives 24 + 24 =
        // 48px.
        ViewCompat.setOnApplyWindowInsetsListener(logoBar) { v, insets: WindowInsetsCompat ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val defaultPadding = (12 * resources.displayMetrics.density).toInt()
            v.setPadding(
                v.paddingLeft,
                topInset + defaultPadding,
                v.paddingRight,
                v.paddingBottom
            )
            // Returns the insets unconsumed so child views still receive them.
            insets
        }
        // Forces a dispatch so the padding is applied even if insets were already delivered before
        // the listener was set.
        ViewCompat.requestApplyInsets(logoBar)
    }

    override fun onResume() {
        super.onResume()
        // The adapter is set only after tabs load successfully, so a failed load is retried on the
        // next resume.
        if (mBinding?.tabRecycler?.adapter == null) {
            initTabs()
        }
        // Runs on every resume, which means a new game-tabs request each time.
        initHeaderLogo()
    }

    private fun initListeners() {
    }

    private fun initHeaderLogo() {
        // When the channel's game switch is on, the header is hidden and no request is made or
        // click listener set.
        if (ChannelRiskHelper.getChannelRiskSetting()?.game_enable?.switch == true) {
            mBinding?.statusBarLayout?.visibility = View.GONE
            return
        }

        mBinding?.statusBarLayout?.visibility = View.VISIBLE

        // Cached entries are drawn immediately so the header isn't empty while the request is in
        // flight.
        val cachedGameEntries = getCachedGameTabs()
        if (cachedGameEntries != null) {
            bindGameEntries(cachedGameEntries, false)
        }

        val gameTabsCall = HttpClientManager.create(EchoApi::class.java).getGameTabs()
        gameTabsCall.request {
            onSuccess { _, gameTabsWrapper ->
                val gameEntries = gameTabsWrapper?.game_entry_list
                // Uses List equality, which compares elements pairwise, so an unchanged server
                // list skips both the cache write and the rebind.
                if (gameEntries == null || cachedGameEntries == gameEntries) {
                    return@onSuccess
                }
                setCachedGameTabs(gameEntries)
                bindGameEntries(gameEntries, true)
            }
        }

        // The listeners are set again on each resume, replacing the previous ones.
        mBinding?.familySquareIcon?.setSingleClickListener { Router.open("/family/square") }

        mBinding?.findCpIcon?.setSingleClickListener { findCp() }

    }

    private fun findCp() {
        // The timestamp is captured before tracking and passed on to the match screen.
        val clickTimestamp = Clock.now()
        AnalyticsEvent("app_click")
            .put("\$title", "cydanix_tab_new")
            .put("\$element_content", "find_cp")
            .also { event -> AnalysisSdk.getService(IdentityManager::class.java)?.track(event) }
        AnalyticsTracker.trackAppClick("public_tab", "ActivityTryst2CP")
        Router.build("/find/cp/match")
            .withParam("event_source", "game_find_cp")
            .withParam("game_ty", -100)
            .withParam("click_timestamp", clickTimestamp)
            .navigate()
    }

    private fun getCachedGameTabs(): List<TopEnterBean>? {
        // An empty string means nothing is cached, and the method returns null.
        val cache = PrefsHolder.getInstance().getString("key_jh_home_game_tabs", "") ?: ""
        if (cache.isEmpty()) {
            return null
        }
        return JsonUtils.fromJson<List<TopEnterBean>>(
            cache,
            object : TypeToken<List<TopEnterBean>>() {}.type
        )
    }

    private fun bindGameEntries(gameEntries: List<TopEnterBean>?, notifyNow: Boolean) {
        val validEntries = mutableListOf<TopEnterBean>()
        if (gameEntries != null) {
            // Types -100 and -200 never get an icon slot. Example: types [5, -100, 7, -200, 9]
            // become [5, 7, 9].
            validEntries.addAll(gameEntries.filter { it.game_ty != -100 && it.game_ty != -200 })
        }

        val entryBinding = mBinding ?: return
        // There are four fixed slots. Slot i gets validEntries[i] or null; a null slot loads a
        // null icon, and its click does nothing.
        listOf(
            entryBinding.gameIcon1,
            entryBinding.gameIcon2,
            entryBinding.gameIcon3,
            entryBinding.gameIcon4
        ).forEachIndexed { index, view ->
            val topEnterBean = validEntries.getOrNull(index)
            ImageLoader.loadImage(view, topEnterBean?.icon)
            view.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    topEnterBean?.let { matchEntry ->
                        gotoMatch(matchEntry.game_ty)
                    }
                }
            })
        }

        // The "more" list receives every filtered entry, including those past the fourth slot.
        entryBinding.moreGameEntry.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                DefaultNavigator.showFragment(
                    MoreGameListFragment.newInstance(validEntries)
                )
            }
        })

    }

    private fun setCachedGameTabs(gameEntries: List<TopEnterBean>) {
        PrefsHolder.getInstance()
            .putString("key_jh_home_game_tabs", JsonUtils.toJson(gameEntries))
    }

    /**
     * Routes by game type: -100 goes to the find-CP flow, -6 opens the family square, and any
     * other type is checked against the game hall first.
     */
    private fun gotoMatch(gameTy: Int) {
        if (gameTy == -100) {
            findCp()
            return
        }
        if (gameTy == -6) {
            Router.open("/family/square")
            return
        }
        // A non-Boolean or null result counts as not settled, so the code falls through to the
        // match pool.
        val hasGameSettled = Router.build("/check/game_hall/game_type")
            .withParam("game_type", gameTy)
            .navigate() as? Boolean
        if (hasGameSettled == true) {
            Router.build("/game_hall/main_page").withParam("game_ty", gameTy)
                .navigate()
            return
        }
        val clickTimestamp = Clock.now()
        AnalyticsTracker.trackMutualClick(
            "cydanix_game_upper_icon",
            gameTy.toString(),
            clickTimestamp.toString()
        )
        // The game type and click time are stored before the join request is sent.
        ValueCache.setCachedInt(gameTy)
        ValueCache.setCachedLong(clickTimestamp)
        val matchCall = HttpClientManager.create(EchoApi::class.java)
            .joinPlayTogetherPool(gameTy, 0L, "")
        matchCall.request {
            onSuccess(MatchSuccessNavigate)
            onError { _, apiResult ->
                if (apiResult?.code == 9999) {
                    DefaultNavigator.showDialog(
                        StartMatchGameFullScreenDialog.newInstance(gameTy, clickTimestamp)
                    )
                }
            }
        }
    }

    /**
     * Calls block synchronously when tabs are already memoized, or after a successful request
     * otherwise. On error or failure, block is never called.
     */
    private fun getTabs(block: (List<RoomTabItem>) -> Unit) {
        if (mTabItems.isNotEmpty()) {
            block(mTabItems)
            return
        }
        val listCall = HttpClientManager.create(EchoApi::class.java).getRoomTabRecommend(0, 0, 1)
        listCall?.request {
            onSuccess { _, liveRoomListBean ->
                val tabs = liveRoomListBean?.room_tabs
                // block runs before the memo is filled, and a null tab list leaves the memo empty.
                if (tabs != null) {
                    block(tabs)
                    mTabItems.clear()
                    mTabItems.addAll(tabs)
                }
            }
            onError(RoomTabsErrorIgnore)
            onFailure(RoomTabsThrowableIgnore)
        }
    }

    private fun initTabs() {
        getTabs { tabs ->
            val tabRecycler = mBinding?.tabRecycler ?: return@getTabs
            if (tabs.isEmpty()) {
                return@getTabs
            }

            // Guarantees that one tab is flagged; with none flagged, the first tab is marked in
            // place.
            if (tabs.any { it.tab_selected } == false) {
                tabs.firstOrNull()?.tab_selected = true
            }

            val ctx = context ?: return@getTabs
            tabRecycler.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)

            // Cleared so that a rebuild doesn't append duplicate pages.
            mFragments.clear()

            // 遍历 tabs，创建自适应 fragment (有 sub_tabs 用 wrapper，无则用 single)
            tabs.forEach { tabItem ->
                val subTabs = tabItem.sub_tabs
                // A tab with sub-tabs gets a wrapper fragment; otherwise it gets a single list
                // fragment built from its mode and sub_requires.
                if (subTabs?.isNotEmpty() == true) {
                    mFragments.add(
                        JhRoomListWrapperFragment.newInstance(
                            subTabs.toMutableList(),
                            tabItem.mode
                        ).also {
                            it.setGlobalTabData(tabs)
                        }
                    )
                } else {
                    mFragments.add(
                        JhRoomListInnerFragment.createFragment(tabItem.mode, tabItem.sub_requires).also {
                            it.setGlobalTabData(tabs)
                        }
                    )
                }
            }

            // 根据后端的 tab_selected 确定初始选中位置
            val selectedIndex = tabs.indexOfFirst { it.tab_selected }.let { idx ->
                if (idx == -1) 0 else idx
            }
            // Safe to index, because one fragment was added per tab, so the sizes match.
            mCurrentFragment = mFragments[selectedIndex]

            val mAdapter = JhHomeTabAdapter(tabs)

            // 添加横向间距
            if (tabRecycler.itemDecorationCount == 0) {
                // At density 3 this is a 72px gap. Only positions after the first get left
                // spacing, so the strip starts flush.
                val spacing = (24 * tabRecycler.resources.displayMetrics.density).toInt()
                tabRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        if (position > 0) {
                            outRect.left = spacing
                        }
                    }
                })
            }

            tabRecycler.adapter = mAdapter
            // A tab click only moves the pager; the adapter's highlight changes through
            // onPageSelected.
            mAdapter.setListener { position: Int, _: RoomTabItem ->
                mBinding?.tabPager?.currentItem = position
            }

            // Uses the child fragment manager so the pages belong to this fragment.
            mBinding?.tabPager?.adapter = SimplePagerAdapter(childFragmentManager, mFragments)
            mBinding?.tabPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    mAdapter.selectTab(position)
                    mCurrentFragment = mFragments[position]
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // 设置初始选中页面
            mBinding?.tabPager?.currentItem = selectedIndex
        }
    }

    /**
     * Success callback for joining the match pool. It routes to the match dialog with the returned
     * extras and ignores the call object.
     */
    private object MatchSuccessNavigate : (Call<ResponseBaseBean<GameMatchExtras>>, GameMatchExtras?) -> Unit {
        private fun openMatchDialog(
            call: Call<ResponseBaseBean<GameMatchExtras>>,
            extras: GameMatchExtras?
        ) {
            Router.build("/game/match/dialog")
                .withParam("game_match_extras", extras)
                .navigate()
        }

        override fun invoke(call: Call<ResponseBaseBean<GameMatchExtras>>, extras: GameMatchExtras?) {
            openMatchDialog(call, extras)
        }
    }

    /**
     * Ignores API errors, so the tabs stay unloaded until the next resume retries.
     */
    private object RoomTabsErrorIgnore : (Call<ResponseBaseBean<PublicLiveRoomListBean>>, ApiResult?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, apiResult: ApiResult?) {}
    }

    /**
     * Ignores transport failures in the same way: no tabs are stored, and no adapter is set.
     */
    private object RoomTabsThrowableIgnore : (Call<ResponseBaseBean<PublicLiveRoomListBean>>, Throwable?) -> Unit {
        override fun invoke(call: Call<ResponseBaseBean<PublicLiveRoomListBean>>, throwable: Throwable?) {}
    }
}
