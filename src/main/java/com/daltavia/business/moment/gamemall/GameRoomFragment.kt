/*
 * Shows the game hall screen: up to four tab images, one per lobby game, switch the background,
 * tab artwork and heights, and show one lazily created GameRoomListBaseFragment per tab in
 * listContainer while hiding the rest. Each tab change starts GameHeartBeat with that game's type,
 * and onDestroy stops it. The popup menu sends the filter mode and tab number to the
 * activity-scoped GameRoomViewModel. Flows collected while started store the mode, add or remove
 * the entering overlay and toggle random entry on the lists. IM events arrive on the main thread
 * through EventBus, registered in onCreate and unregistered in onDestroy.
 */
package com.daltavia.business.moment.gamemall

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.DensityUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.LobbyGameItem
import com.daltavia.business.moment.R
import com.daltavia.business.moment.databinding.FragmentGameHallBinding
import com.daltavia.business.moment.gamemall.bean.GameRoomEnterViewData
import com.daltavia.business.moment.gamemall.vm.GameRoomViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.env.AppInfo
import app.eventbus.EventBus
import app.heartbeat.GameHeartBeat
import app.heartbeat.HeartBeatSwitch
import imageload.ImageLoader
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import logging.Logger2
import im.IMEvent
import router.Router
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏厅主页面
 */
class GameRoomFragment : BaseImmersiveFragment() {
    /**
     * Inflated once in onCreateView and kept across view recreation; initView, selectTab and
     * setTabs do nothing while it is null.
     */
    private var mBinding: FragmentGameHallBinding? = null
    /**
     * Lists for tab positions 0 to 3, created the first time that tab is selected in selectTab and
     * reused afterwards; they stay null until then, and updateRandomEnter skips null ones.
     */
    var mGameHallListFragment1: GameRoomListBaseFragment? = null
    var mGameHallListFragment2: GameRoomListBaseFragment? = null
    var mGameHallListFragment3: GameRoomListBaseFragment? = null
    var mGameHallListFragment4: GameRoomListBaseFragment? = null
    /**
     * One-based number of the selected tab (position + 1), null before the first selection;
     * changeSelectMode receives it, or 1 while null. selectTab compares against it to ignore a
     * click on the tab already selected.
     */
    private var mTabIndex: Int? = null
    val TAG: String = GameRoomFragment::class.java.simpleName

    // 筛选模式：MODE_ALL=全部 / MODE_CAN_JOIN=可加入 / MODE_GAMING=游戏中
    var mCurrentMode: String = MODE_ALL

    // 业务层 ViewModel，作用域绑定到宿主 Activity
    internal val mViewModel: GameRoomViewModel by activityViewModels()

    // 是否显示随机加入
    var mShowRandomEnter = true

    // 游戏列表
    private val GAME_STYLE_LIST: List<LobbyGameItem>
        get() = LobbyGamesProvider.getLobbyGames()

    /**
     * Runs once, right after inflation. setTabs selects the initial tab before changeSelectMode is
     * called, so mTabIndex is already set for the first mode request unless no games are visible,
     * in which case 1 is sent.
     */
    private fun initView() {
        mBinding?.let { binding ->
            binding.btnEnter.setOnClickListener {
                // Navigates up first, then asks the ViewModel for a quick room.
                DefaultNavigator.navigateUp()
                mViewModel.quickRoomOpe(0, "", 0, 0)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // 下拉菜单
            binding.ivMenu.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showPopupMenu(binding.ivMenu)
                }
            })

            setTabs()
            // 初始筛选模式
            mViewModel.changeSelectMode(MODE_ALL, mTabIndex ?: 1)
        }
    }

    /**
     * Maps the clicked view to its position and to the game at the same position among the first
     * four lobby games; a view not in the list (indexOf gives -1) or a position without a game
     * returns without change. Example: a click on ivTab2 gives index 1 and tabType 2, and nothing
     * happens if mTabIndex is already 2.
     */
    private fun selectTab(targetTab: ImageView) {
        val binding = mBinding ?: return

        val tabs = listOf(binding.ivTab1, binding.ivTab2, binding.ivTab3, binding.ivTab4)
        val index = tabs.indexOf(targetTab)
        // Tab 顺序与 GAME_STYLE_LIST 对齐（前 N 个可见）
        val visibleGames = GAME_STYLE_LIST.take(tabs.size)
        val game = visibleGames.getOrNull(index) ?: return

        val tabType = index + 1
        if (mTabIndex != tabType) {
            mTabIndex = tabType

            // 列表中含 1021 类型时所有 Tab 使用统一的较大高度
            val isThreeTab = visibleGames.any { it.game_type == 1021 }

            // ═══════════════════════════════════════════════
            // 1. 背景切换
            // ═══════════════════════════════════════════════
            val mainBgImg = game.main_bg_img
            // A remote main background takes priority; local drawables are used only for type
            // 1021, and for other types without an image the previous tab's background stays.
            if (!mainBgImg.isNullOrBlank()) {
                ImageLoader.load(binding.ivBackground, mainBgImg)
            } else if (game.game_type == 1021) {
                // 无背景图时使用本地图片拼接的背景
                val headerResId = resources.getIdentifier(
                    "game_room_fishing_header", "drawable", requireContext().packageName
                )
                val floorResId = resources.getIdentifier(
                    "game_room_fishing_floor", "drawable", requireContext().packageName
                )
                // getIdentifier returns 0 when no drawable has that name, so the background is
                // replaced only when both pieces are found.
                if (headerResId != 0 && floorResId != 0) {
                    val tiledDrawable = TiledBackgroundDrawable(resources, headerResId, floorResId)
                    binding.ivBackground.setImageDrawable(tiledDrawable)
                }
            }

            // ═══════════════════════════════════════════════
            // 2. Tab 背景 + 高度切换
            // ═══════════════════════════════════════════════
            tabs.forEachIndexed { i, tab ->
                val gameItem = visibleGames.getOrNull(i)
                // Positions past the visible games are skipped here; setTabs has already set those
                // tabs to GONE.
                if (gameItem != null) {
                    val isSelected = i == index

                    // 根据 game_type 映射到约定的图片名
                    val opGameName = when (gameItem.game_type) {
                        1021 -> "fishing"
                        1011 -> "cats"
                        1015 -> "billiards"
                        1018 -> "match3"
                        else -> null
                    }
                    val drawableId = if (opGameName != null) {
                        resources.getIdentifier(
                            "game_room_tab_${opGameName}_${if (isSelected) "selected" else "unselected"}",
                            "drawable",
                            requireContext().packageName
                        )
                    } else {
                        0
                    }
                    // For both states a non-blank remote URL is preferred over the local drawable.
                    if (isSelected) {
                        val iconUrl = gameItem.bottom_select_img
                        if (!iconUrl.isNullOrBlank()) {
                            ImageLoader.load(tab, iconUrl)
                        } else if (drawableId != 0) {
                            tab.setImageResource(drawableId)
                        }
                    } else {
                        val iconUrl = gameItem.bottom_unselect_img
                        if (!iconUrl.isNullOrBlank()) {
                            ImageLoader.load(tab, iconUrl)
                        } else if (drawableId != 0) {
                            tab.setImageResource(drawableId)
                        }
                    }

                    // 设置Tab高度：含 1021 类型时 100dp，否则选中态 90dp，未选中 50dp
                    val layoutParams = tab.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        layoutParams.height = DensityUtils.dp(
                            if (isThreeTab) 100 else if (isSelected) 90 else 50
                        )
                        // Reassigning layoutParams makes the view request a new layout so the new
                        // height takes effect.
                        tab.layoutParams = layoutParams
                    }
                }
            }

            // ═══════════════════════════════════════════════
            // 3. 列表区域切换（按 visibleGames 顺序与下标）
            // ═══════════════════════════════════════════════
            val fragments = listOf(
                mGameHallListFragment1, mGameHallListFragment2,
                mGameHallListFragment3, mGameHallListFragment4
            )

            val ft = childFragmentManager.beginTransaction()

            // Every existing list is hidden, not removed, so each keeps its state and only the
            // target is visible after show.
            fragments.filterNotNull().forEach { ft.hide(it) }

            var targetFragment = fragments[index]
            if (targetFragment == null) {
                val targetGameType = game.game_type
                // Guide and auto-sit apply only to the list whose game type equals the game_ty
                // argument; without arguments both comparisons are false and the flags stay off.
                val hasGuide = arguments?.getInt("game_ty") == targetGameType &&
                    arguments?.getBoolean("need_show_guide") == true
                val autoSit = arguments?.getInt("game_ty") == targetGameType &&
                    arguments?.getBoolean("auto_sit") == true

                // Data and the random-entry flag are set before the fragment is added, and the
                // instance is stored in the field for its position so later selections reuse it
                // instead of adding another.
                targetFragment = GameRoomListBaseFragment().apply {
                    bindData(
                        mGameStyle = game,
                        mNeedGuide = hasGuide,
                        mAutoSit = autoSit
                    )
                    showOrHideRandomEnter(mShowRandomEnter)
                    when (index) {
                        0 -> mGameHallListFragment1 = this
                        1 -> mGameHallListFragment2 = this
                        2 -> mGameHallListFragment3 = this
                        3 -> mGameHallListFragment4 = this
                    }
                }
                // The tag carries the position, e.g. game_room_list_2 for the third tab.
                ft.add(R.id.listContainer, targetFragment, "game_room_list_$index")
            } else {
                // A list that already exists is refreshed each time its tab is selected again.
                targetFragment.refresh()
            }

            // commitAllowingStateLoss lets the switch run even after state has been saved, at the
            // cost that this change may not be restored.
            ft.show(targetFragment).commitAllowingStateLoss()

            // 启动心跳（上报 game_ty）
            GameHeartBeat.start("${game.game_type}")
        }
    }

    /**
     * 设置Tab
     */
    private fun setTabs() {
        // Runs once from initView: shows one tab per visible game, hides the rest, sets widths,
        // wires clicks and selects the initial tab. With no games all four tabs are hidden and
        // nothing is selected.
        val binding = mBinding ?: return
        val tabs = listOf(binding.ivTab1, binding.ivTab2, binding.ivTab3, binding.ivTab4)
        val visibleGames = GAME_STYLE_LIST.take(tabs.size)
        val isThreeTab = visibleGames.any { it.game_type == 1021 }

        // 含 1021 类型时每个 Tab 占 25% 宽度，否则占 33%
        val normalWeight = if (isThreeTab) "0.25" else "0.33"
        tabs.forEachIndexed { i, tab ->
            tab.visibility = if (i < visibleGames.size) View.VISIBLE else View.GONE
            (tab.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.matchConstraintPercentWidth = normalWeight.toFloat()
                tab.layoutParams = lp
            }
            tab.setOnClickListener {
                // Clicks go through selectTab, which ignores the tab already selected.
                selectTab(tab)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // 默认选中参数 game_ty 对应的 Tab，找不到时选中第一个
        val gameTy = arguments?.getInt("game_ty") ?: -1
        // arguments?.getInt gives -1 only when there are no arguments; with arguments but no
        // game_ty key it gives 0. If the third game matches, initIndex is 2; if none match, 0.
        val initIndex = visibleGames.indexOfFirst { it.match(gameTy) }.takeIf { it >= 0 } ?: 0
        if (visibleGames.isNotEmpty()) {
            selectTab(tabs[initIndex])
        }
    }

    /**
     * Builds a new popup on each call. A row tap only sends the mode to the ViewModel and closes
     * the popup; the highlight follows modeFlow and shows the new mode on the next open.
     */
    private fun showPopupMenu(anchor: View) {
        // 1. 加载自定义布局
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_hall_menu, null)

        // 2. 创建可获取焦点的 PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            DensityUtils.dp(108),
            DensityUtils.dp(161),
            true
        )

        // 3. 菜单项 & 选中标记
        val tvAll = popupView.findViewById<TextView>(R.id.popupMenuAll)
        val tvCanJoin = popupView.findViewById<TextView>(R.id.popupMenuCanJoin)
        val tvGaming = popupView.findViewById<TextView>(R.id.popupMenuGaming)
        val ivCheckAll = popupView.findViewById<ImageView>(R.id.check_all)
        val ivCheckCanJoin = popupView.findViewById<ImageView>(R.id.check_can_join)
        val ivCheckGaming = popupView.findViewById<ImageView>(R.id.check_gaming)

        // 4. 根据当前 mode 高亮对应菜单项
        when (mCurrentMode) {
            // The current row gets the first color and its check mark; the other two rows get the
            // second color and hide their marks.
            MODE_ALL -> {
                tvAll.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                tvCanJoin.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                tvGaming.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                ivCheckAll.visibility = View.VISIBLE
                ivCheckCanJoin.visibility = View.GONE
                ivCheckGaming.visibility = View.GONE
            }

            MODE_CAN_JOIN -> {
                tvAll.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                tvCanJoin.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                tvGaming.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                ivCheckAll.visibility = View.GONE
                ivCheckCanJoin.visibility = View.VISIBLE
                ivCheckGaming.visibility = View.GONE
            }

            MODE_GAMING -> {
                tvAll.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                tvCanJoin.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                tvGaming.setBackgroundColor(Color.parseColor("#1AFFFFFF"))
                ivCheckAll.visibility = View.GONE
                ivCheckCanJoin.visibility = View.GONE
                ivCheckGaming.visibility = View.VISIBLE
            }
        }

        // 5. 设置点击事件
        tvAll.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // mTabIndex is read at tap time, so the request carries the tab selected when the
                // row is tapped.
                mViewModel.changeSelectMode(MODE_ALL, mTabIndex ?: 1)
                popupWindow.dismiss()
            }
        })
        tvCanJoin.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.changeSelectMode(MODE_CAN_JOIN, mTabIndex ?: 1)
                popupWindow.dismiss()
            }
        })
        tvGaming.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mViewModel.changeSelectMode(MODE_GAMING, mTabIndex ?: 1)
                popupWindow.dismiss()
            }
        })

        // 6. 在锚点下方显示，并向左偏移 75dp
        val xOffset = -DensityUtils.dp(75)

        popupWindow.showAsDropDown(anchor, xOffset, 0, Gravity.BOTTOM)

    }

    /**
     * Registers with EventBus before any view exists and stays registered until onDestroy. The
     * three collectors start each time the fragment reaches STARTED and are cancelled when it
     * stops, so emissions while stopped are not received here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    mViewModel.modeFlow.collect { mode ->
                        mCurrentMode = mode
                    }
                }
                launch {
                    mViewModel.enterFlow.collect { data ->
                        updateEnteringFragment(data)
                    }
                }
                launch {
                    mViewModel.resultFlow.collect { isInGameSeat ->
                        updateRandomEnter(isInGameSeat)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the binding when the view is recreated, so initView, tab setup and the first
        // changeSelectMode run once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentGameHallBinding.inflate(layoutInflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * After stopping the heartbeat started by selectTab, HeartBeatSwitch is also turned off.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        GameHeartBeat.stop()
        HeartBeatSwitch.enabled = false
    }

    /**
     * 显示或移除进入房间页面
     *
     * @param data
     */
    private fun updateEnteringFragment(data: GameRoomEnterViewData) {
        // Adds the overlay only if none with this tag exists, so repeated show events keep the
        // first instance and its data; a hide event removes it if present.
        val isShow = data.is_show
        val fragment =
            childFragmentManager.findFragmentByTag("game_hall_entering_fragment")
        if (isShow) {
            if (fragment == null) {
                val newFragment = GameRoomEnteringFragment().apply {
                    bindData(data.game_try, data.bg_url, data.item)
                }
                childFragmentManager.beginTransaction()
                    .replace(R.id.enteringContainer, newFragment, "game_hall_entering_fragment")
                    .commitAllowingStateLoss()
            }
        } else {
            fragment?.let {
                childFragmentManager.beginTransaction().remove(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Inverts the seat flag: a user already in a game seat gets random entry hidden on every
     * created list, and lists created later pick it up through mShowRandomEnter.
     */
    private fun updateRandomEnter(isInGameSeat: Boolean) {
        Logger2.d(TAG, "isInGameSeat:$isInGameSeat")
        mShowRandomEnter = !isInGameSeat
        mGameHallListFragment1?.showOrHideRandomEnter(mShowRandomEnter)
        mGameHallListFragment2?.showOrHideRandomEnter(mShowRandomEnter)
        mGameHallListFragment3?.showOrHideRandomEnter(mShowRandomEnter)
        mGameHallListFragment4?.showOrHideRandomEnter(mShowRandomEnter)
    }

    /**
     * IM 消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(event: IMEvent) {
        val message = event.getMessage()
        Logger2.d(TAG, "onMessageReceived:${message?.msgType},$message")
        // A null message or any other type falls through without effect.
        when (message?.msgType) {
            "LOBBY_MODIFIED" -> {
                // A LOBBY_MODIFIED message without lobby data returns early.
                val lobby = message.lobby ?: return
                if (lobby.players
                        ?.any { it?.user_id == MemberSession.getUid() } == true &&
                    lobby.players?.all { it?.status == 2 } == true
                ) {
                    // 当前无需处理
                }
            }

            "LOBBY_ENTER_GAME" -> {
                // The room is opened from this event only in the foreground.
                if (AppInfo.isDebugMode()) {
                    // Opens the live route with the room id from lobby_game, n_type 1 and
                    // enter_type game_hall, and only when AppInfo.isDebugMode() returns true.
                    val builder = Router.build("/friend/live")
                    val liveParams = LiveParamsBean()
                    liveParams.room_id = message.lobby_game?.room_id
                    liveParams.n_type = 1
                    liveParams.enter_type = "game_hall"
                    builder.withObject("live_params", liveParams).navigate()
                }
            }
        }
    }

    /**
     * Mode strings sent to changeSelectMode and matched against modeFlow values in showPopupMenu.
     */
    companion object {
        const val MODE_ALL = "all"
        const val MODE_CAN_JOIN = "can_join"
        const val MODE_GAMING = "gaming"
    }
}
