/*
 * Builds a screen tab with a row of shortcut entries, a horizontal game list fed by a view model,
 * and room tabs paired with a ViewPager of child fragments. onCreate starts collecting the view
 * model's game list. onCreateView inflates the binding once and wires the views, and the top
 * entries are set up half a second later, only if the fragment is still attached. The collected
 * list is cached in mCacheGameTabs, so the horizontal adapter and the more-games popup show the
 * same data, and any game tap goes through gameMatch. onResume refreshes the first tab title and
 * the remaining match count, which is stored in a view tag and read back by the chat-match entry.
 */
package com.cydanix.moment.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.cydanix.ChannelRiskHelper
import com.cydanix.core.common.data.live.TtRoomTabItem
import com.cydanix.moment.adapter.MomentMorePlaylistAdapter
import com.cydanix.moment.viewmodel.MomentTogetherPlayViewModel
import com.daltavia.business.moment.adapter.TtRecomRoomTabsAdapter
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.business.moment.databinding.MomentFragmentPlayTogetherBinding
import com.daltavia.business.moment.gamemall.LobbyGamesProvider
import com.daltavia.business.moment.gamemall.bean.GameCheckGuideBean
import com.daltavia.business.moment.ui.adapter.MoreGameListAdapter
import com.daltavia.business.moment.ui.dialog.MoreGamePopupHelper
import com.daltavia.core.common.kotlin_ext.noDoubleClick
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.moment.common.adapter.CommonSimplePagerAdapter
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import event.AnalyticsEvent
import app.auth.HttpClientManager
import app.env.ToastUtils
import imageload.ImageLoader
import app.session2.MemberSession
import valmebex.GameApi
import app.moment.api.MomentApi
import cyvanex.ConfigManager
import httpcall.enqueueResult
import logging.Logger2
import task.TaskRunner
import prefs.PrefsHolder
import app.clock.Clock
import router.Router
import router.withParam
import kotlinx.coroutines.launch
import kotlin.math.abs

class MomentPlayTogetherFragment : BaseImmersiveFragment() {

    private val TAG = "MomentPlayTogetherFragment"
    /**
     * Never set back to null, so onCreateView inflates and wires the views only once per fragment
     * instance. A recreated view reuses the same hierarchy and listeners, which also keeps
     * initTabRooms from adding a second session listener.
     */
    private var mBinding: MomentFragmentPlayTogetherBinding? = null
    /**
     * Lazy, so the ViewModel is first created when observeDatas runs in onCreate.
     * ViewModelProvider(this) scopes it to this fragment.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[MomentTogetherPlayViewModel::class.java]
    }
    /**
     * Null until the first gameList emission. Every reader falls back to an empty list, so the
     * popup can open before any data arrives.
     */
    private var mCacheGameTabs: List<MomentTopEnterBean>? = null


    /**
     * Filled only by getGameGuide on success. While it stays null, gotoGameHall always passes
     * need_show_guide as false.
     */
    private var mGuideBean: GameCheckGuideBean? = null
    /**
     * Holds the exact lambda passed to MemberSession, so onDestroy can remove that same instance.
     */
    private var mSessionListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = MomentFragmentPlayTogetherBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts here, but repeatOnLifecycle only runs the block while the fragment is
        // at least STARTED, by which time the view has been created. The block is cancelled on
        // stop and restarted on the next start.
        observeDatas()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stays null if the tabs were never set up, in which case nothing is removed.
        mSessionListener?.let { MemberSession.getInstance().removeListener(it) }
    }

    private fun initView() {
        // The 500 ms delay can outlast the fragment, so isAdded is checked before initTopEnter
        // touches config and views.
        TaskRunner.postDelayed(500L) {
            if (isAdded) {
                initTopEnter()
            }
        }
        initMoreGames()
        initTabRooms()
    }

    private fun observeDatas() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.gameList.collect { list ->
                        mCacheGameTabs = list.map {
                            // Rewrites several known game nicknames into one of two display
                            // titles. Any other nickname passes through unchanged.
                            val newTitle = when (it.nickname) {
                                "挖矿" -> "双人挖挖乐"
                                "钓鱼" -> "双人垂钓"
                                "挖矿房" -> "双人挖挖乐"
                                "钓鱼房" -> "双人垂钓"
                                "双人挖矿" -> "双人挖挖乐"
                                "双人钓鱼" -> "双人垂钓"
                                "组队挖矿" -> "双人挖挖乐"
                                else -> it.nickname
                            }
                            // copy replaces only nickname, so the list the view model emitted
                            // keeps its original beans.
                            it.copy(nickname = newTitle)
                        }.toList()
                        // Inside apply, `this` is the nullable adapter. The type check skips the
                        // update when no adapter is set or the adapter is of another type.
                        mBinding?.moreGameRecycler?.adapter.apply {
                            if (this is MomentMorePlaylistAdapter) {
                                this.setData(mCacheGameTabs ?: emptyList())
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        checkTitleName() // 检查标题
        refreshRemainCount()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshRemainCount() {
        HttpClientManager.getApi(MomentApi::class.java)
            .getEncounterMatchRemainCount()
            .enqueueResult {
                // A null count body shows and stores 0. For example, left_num 3 sets the text to
                // "剩余3次" and the tag to the Int 3, which the chat-match click reads. Until this
                // succeeds, the tag is unset, so the click treats the count as 0.
                onSuccess { _, count ->
                    mBinding?.remainCountView?.apply {
                        visibility = View.VISIBLE
                        text = "剩余" + (count?.left_num ?: 0) + "次"
                        tag = count?.left_num ?: 0
                    }
                }
            }
    }

    private fun checkTitleName() {
        // The default of 1 applies when the key is missing. Only the value 1 chooses the first
        // label, and any other value chooses the second.
        val showHot = PrefsHolder.abTestConfig()
            .getInt("tourist_app_recommendation_switch", 1) == 1
        // Renames the first tab item in place, then redraws the whole strip. Nothing changes if
        // the adapter or its items are not there yet.
        mBinding?.roomTabs?.apply {
            (adapter as? TtRecomRoomTabsAdapter)?.let { tabAdapter ->
                tabAdapter.items?.firstOrNull()?.name = if (showHot) "为你推荐" else "热门房间"
                tabAdapter.notifyDataSetChanged()
            }
        }
    }


    private fun initTopEnter() {
        mBinding?.apply {
            // A null setting counts as false. The entries are shown only when the live module
            // config exists and the switch is not explicitly true.
            val open = ChannelRiskHelper.getChannelRiskSetting()?.game_enable?.switch == true
            val entryBean = ConfigManager.getModuleConfigLive()?.get()
            if (entryBean != null && !open) {
                topBarBg.visibility = View.VISIBLE
                topContent.visibility = View.VISIBLE
                ivFastFindCp.noDoubleClick {
                    findCp(-100)
                }
                familySquare.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.navigate("/family/square")
                    }
                })
                randomMatch.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        gameMatch(
                            MomentTopEnterBean().apply {
                                // game_ty -1 is not -6, so gameMatch goes on to the lobby check
                                // with -1. If no lobby game matches, it opens the match route with
                                // -1.
                                game_ty = -1
                            }
                        )
                    }
                })
                ivChatMatch.noDoubleClick {
                    AnalysisSdk.getService(IdentityManager::class.java)?.track(
                        AnalyticsEvent("app_click", false, false)
                            .put("\$title", "public_tab")
                            .put("\$element_content", "meet_ring")
                    )
                    // Reads the count that refreshRemainCount stored. A missing or non-Int tag
                    // counts as 0 and blocks navigation with a toast.
                    val remaCount: Int = (mBinding?.remainCountView?.tag as? Int) ?: 0
                    if (remaCount <= 0) {
                        ToastUtils.show("今日次数使用完毕，请明日再来")
                        return@noDoubleClick
                    }
                    Router.navigate("/encounter/match")
                }
                ivGameHall.noDoubleClick {
                    gotoGameHall(null)
                }
                // Set up click listeners for entire entries
                fastFindCpEntry.setOnClickListener { 
                    // Each outer entry forwards to its inner view, so the tap still passes through
                    // that view's double-click guard, analytics and count checks.
                    ivFastFindCp.performClick() 
                }
                chatMatchEntry.setOnClickListener { 
                    ivChatMatch.performClick() 
                }
                gameHallEntry.setOnClickListener { 
                    ivGameHall.performClick() 
                }
                familySquareEntry.setOnClickListener { 
                    familySquare.performClick() 
                }
                randomMatchEntry.setOnClickListener { 
                    randomMatch.performClick() 
                }

                // The background fades in over the last toolbar-height of the scroll range. For
                // example, a range of 300 and a height of 100 give a threshold of 200. An offset
                // of 250 gives alpha 0.5, with the content at 0.5, and any offset up to 200 hides
                // the background.
                appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val totalScrollRange = appBarLayout.totalScrollRange
                    val toolBarHeight = topBarBg.measuredHeight // toolbar的高度
                    val offset = abs(verticalOffset)
                    if (toolBarHeight > 0) {
                        val thresholdY = totalScrollRange - toolBarHeight
                        if (offset > thresholdY) { //滚动超过Y
                            val alpha = ((offset - thresholdY).toFloat() / toolBarHeight).coerceIn(0f, 1f)
                            topBarBg.alpha = alpha
                            topBarBg.visibility = View.VISIBLE
                            topContent.alpha = 1 - alpha
                        } else {
                            topBarBg.alpha = 0f
                            topBarBg.visibility = View.GONE
                            topContent.alpha = 1f
                        }
                    } else {
                        val alpha = (offset.toFloat() / totalScrollRange).coerceIn(0f, 1f)
                        topBarBg.alpha = alpha
                        topContent.alpha = 1 - alpha
                    }
                    Logger2.i(
                        TAG,
                        "addOnOffsetChangedListener::totalScrollRange="
                            + totalScrollRange + ",verticalOffset=" + verticalOffset + ",alpha="
                            + topBarBg.alpha
                            + ",toolBarHeight="
                            + toolBarHeight + ",offset=" + offset
                    )
                })
            } else {
                topBarBg.visibility = View.GONE
                topContent.visibility = View.GONE
            }
        }
    }


    private fun initTabRooms() {
        mBinding?.apply {
            roomTabs.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            roomTabs.adapter = TtRecomRoomTabsAdapter()
            // getRoomTabs answers synchronously, so everything below runs before initTabRooms
            // returns.
            getRoomTabs { tabList ->
                (roomTabs.adapter as? TtRecomRoomTabsAdapter)?.setData(tabList)
                (roomTabs.adapter as? TtRecomRoomTabsAdapter)?.setOnItemSelectedListener { index, _ ->
                    tabPager.setCurrentItem(index, false)
                }
                // Each page gets its tab item as "tab_data". If the router returns null or a
                // non-Fragment, a bare TtSubRoomsFragment is used, and it carries no tab data.
                val fragments = tabList.map { item ->
                    Router.build("route://moment/tt_sub_rooms_fragment")
                        .withParam("tab_data", item)
                        .create() as? Fragment ?: TtSubRoomsFragment()
                }
                // childFragmentManager ties the page fragments to this fragment's lifecycle rather
                // than the activity's.
                tabPager.adapter = CommonSimplePagerAdapter(childFragmentManager, fragments)
                // Keeps the tabs and pager in step both ways: a tab tap moves the pager without
                // animation, and a swipe selects the matching tab.
                tabPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        (roomTabs.adapter as? TtRecomRoomTabsAdapter)?.selectItem(position)
                    }

                })
                // Each session change without a CP moves both the tabs and the pager to index 1,
                // which is "找CP" in getRoomTabs. The listener is removed in onDestroy.
                mSessionListener = {
                    val hasCp = MemberSession.getInstance().getMember().cp != null
                    if (isAdded) {
                        // Sessions that do have a CP leave the current tab as it is.
                        if (!hasCp) {
                            (roomTabs.adapter as? TtRecomRoomTabsAdapter)?.selectItem(1)
                            tabPager.setCurrentItem(1, false)
                        }
                    }
                }
                mSessionListener?.let { MemberSession.getInstance().addListener(it) }
            }
        }
    }

    /**
     * Returns a fixed list. Its order matters: checkTitleName renames index 0, and the session
     * listener jumps to index 1.
     */
    private fun getRoomTabs(onResult: (List<TtRoomTabItem>) -> Unit) {
        onResult(
            listOf(
                TtRoomTabItem(-1, "为你推荐"),
                TtRoomTabItem(24, "找CP"),
                TtRoomTabItem(30, "KTV"),
                TtRoomTabItem(20, "组队开黑", 2),
            )
        )
    }

    private fun initMoreGames() {
        mBinding?.apply {
            moreGameRecycler.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            moreGameRecycler.adapter = MomentMorePlaylistAdapter().apply {
                setListener {
                    gameMatch(it)
                }
            }
            moreGameButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showAllGame(moreGameRecycler)
                }
            })
        }
        // The result does not come back here; it arrives through gameList, which observeDatas
        // collects.
        mViewModel.loadGameTabs()
    }


    private fun findCp(gameType: Int?) {
        // One timestamp feeds both the analytics event and the route, so the two records can be
        // matched.
        val clickTimestamp: Long = Clock.now()
        sensorGame(
            "cydanix_game_upper_icon",
            "-100",
            clickTimestamp.toString()
        )
        // The sensorGame event above is tracked even when this check then blocks the feature.
        if (MemberSession.getInstance().getMember().is_young == true) {
            ToastUtils.show("未成年人模式下，该功能禁用")
            return
        }
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("app_click", false, false)
                .put("\$title", "cydanix_tab_new")
                .put("\$element_content", "find_cp")
        )
        Router.build("/find/cp/match")
            .withParam("event_source", "game_find_cp")
            .withParam("game_ty", gameType)
            .withParam("click_timestamp", clickTimestamp)
            .navigate()
    }

    /**
     * Checked in order: game_ty -6 opens family square, then any matching lobby game opens the
     * game hall, and otherwise the match route opens. A null item is checked as -1 against the
     * lobby, but null is sent to the route and "null" to analytics.
     */
    private fun gameMatch(item: MomentTopEnterBean?) {
        if (item?.game_ty == -6) {
            Router.navigate("/family/square")
            return
        }
        val canMatch =
            LobbyGamesProvider.getLobbyGames().any { it.match(item?.game_ty ?: -1) }
        if (canMatch) {
            gotoGameHall(item?.game_ty)
            return
        }
        val clickTimestamp: Long = Clock.now()
        sensorGame(
            "cydanix_game_upper_icon",
            item?.game_ty.toString(),
            clickTimestamp.toString()
        )
        Router.build("/echo/goto/game/match")
            .withParam("game_ty", item?.game_ty)
            .withParam("scene", "rank_games")
            .withParam("click_time", clickTimestamp)
            .navigate()
    }

    /**
     * Maps modes 22, 24 and 26 to their element names. Every other mode, including negatives,
     * gives "public_audio".
     */
    private fun getElementByMode(mode: Int): String {
        return when (mode) {
            22 -> "MakeFriends9"
            24 -> "AudioTrystTriadic"
            26 -> "league_room"
            else -> "public_audio"
        }
    }

    private fun gotoGameHall(gameType: Int?) {
        // 是否需要引导进入
        val needShowGuide = mGuideBean?.need_guide == true
                && mGuideBean?.game_type == gameType
                && !(PrefsHolder.appPrefs()
            .getBoolean("has_show_seat_guide", false)
                && PrefsHolder.appPrefs()
            .getBoolean("has_show_ready_guide", false))
        Router.build("/game_hall/main_page")
            .withParam("game_ty", gameType)
            .withParam("need_show_guide", needShowGuide)
            .navigate()
    }

    /**
     * Answers without a request when the risk switch is on, and reuses the cached bean when there
     * is one. Otherwise it asks the server and caches only a successful result, answering null on
     * the other outcomes.
     */
    private fun getGameGuide(onResult: (GameCheckGuideBean?) -> Unit) {
        if (ChannelRiskHelper.getChannelRiskSetting()?.game_enable?.switch == true) {
            onResult(null)
            return
        }
        mGuideBean?.let {
            onResult(it)
            return
        }
        HttpClientManager.getApi(GameApi::class.java).needGuide().enqueueResult {
            onSuccess { _, bean ->
                mGuideBean = bean
                onResult(bean)
            }
            onResult { _, _ ->
                onResult(null)
            }
            onError { _, _ ->
                onResult(null)
            }
        }
    }

    /**
     * Every argument defaults to null. The calls in this class pass three, so attachment_id is
     * sent as null.
     */
    private fun sensorGame(
        title: String? = null,
        elementContent: String? = null,
        mutualObjectId: String? = null,
        attachmentId: String? = null
    ) {
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent(
                "mutual_click_template",
                false,
                false
            )
                .put("\$title", title)
                .put("\$element_content", elementContent)
                .put(
                    "mutual_object_id",
                    mutualObjectId
                )
                .put(
                    "attachment_id",
                    attachmentId
                )
        )
    }


    private fun showAllGame(anchor: View?) {
        // Returns silently without a context, which happens when the fragment is detached, or
        // without an anchor.
        val ctx = context ?: return
        val target = anchor ?: return // 确保anchor不为空
        val list = mCacheGameTabs ?: emptyList()
        // Uses the cached list, which may be empty before the first load. Popup taps go through
        // gameMatch, the same path as the horizontal row.
        MoreGamePopupHelper.showMoreGameList(
            ctx,
            target, // 传递非空的anchor
            list,
            object : MoreGameListAdapter.OnMoreGameClickListener {
                override fun onItemClick(item: MomentTopEnterBean) {
                    gameMatch(item)
                }
            })
    }

    private fun showGameHallAvatarItem(view: ImageView?, url: String?) {
        // Both null and "" hide the view. Otherwise the view is shown, and the image is loaded
        // cropped to a circle.
        if (url.isNullOrEmpty()) {
            view?.visibility = View.GONE
            return
        }
        view?.visibility = View.VISIBLE
        ImageLoader.load(view, url, isCircle = true)
    }

}
