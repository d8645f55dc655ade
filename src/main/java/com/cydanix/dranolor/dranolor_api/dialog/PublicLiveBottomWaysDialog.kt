/*
 * Shows a bottom sheet of room play ways: fixed local entries (pretend CP, wedding, two games,
 * music, KTV) plus games delivered by the server. Each entry is shown or hidden by the room mode
 * and config switches, and the visible ones are paged in a ViewPager2 with a dot indicator.
 * onCreateView starts a chain of two requests, game config and then TQ entry, and initView runs
 * only after both return. initView rebuilds mAllPlayWays from scratch each time. When an entry is
 * tapped, handleClickPlayWay reads the current room from DranoLorState at that moment and runs it
 * through a series of intercept checks. Each check shows a toast and stops the action before any
 * request or navigation is made.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.dranolor.api.DranoLorApi
import com.cydanix.ChannelRiskHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.GameInfoBean
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.adapter.PublicLivePlayWayViewpagerAdapter
import com.cydanix.dranolor.dranolor_api.bean.PlayWaysBean
import com.cydanix.dranolor.dranolor_api.bean.TqEntryBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogPublicLiveBottomWaysBinding
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.env.AppInfo
import app.env.ToastUtils
import cyvanex.ConfigManager
import app.core.DimenUtils
import display.ScreenUtils
import app.model.ActionCodeEvent
import app.model.OrderMemberBean
import app.eventbus.EventBus
import dranolor.entry.FamilyRedPackageLiveData
import tallerex.FamilyCpApi
import app.auth.HttpClientManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.liveroom.GameVersionSupport
import app.liveroom.LiveRoomTracker
import dranolor.state.DranoLorState
import logging.Logger2
import app.navigation.DefaultNavigator
import httpcall.request
import router.RouteBuilder
import router.Router
import app.session2.MemberSession
import app.util.isNullString
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * 房间-playway
 *
 */
class PublicLiveBottomWaysDialog : BaseBottomDialogFragment() {
    /**
     * Filled lazily on the first onCreateView and kept for the fragment's lifetime; initView reads
     * only its KTV switch.
     */
    private var mAppConfig: AppConfiguration? = null
    /**
     * Full candidate list in display order, including hidden entries; initView clears it and
     * refills it, then keeps only entries whose show is true.
     */
    private val mAllPlayWays = mutableListOf<PlayWaysBean>()
    /**
     * Items per pager page. For example, 14 visible entries chunk into pages of 12 and 2, so the
     * dot indicator appears with two dots.
     */
    private var mMaxPageCount: Int = 12
    /**
     * Tied to the fragment's lifetime and cancelled in onDestroy.
     */
    private val mMainScope = MainScope()

    /**
     * playId values for the locally built entries. Server games are created with playId -1 and are
     * recognised by a non-blank game_id instead.
     */
    companion object {
        const val PLAY_ID_WZ = 1 //王者荣耀
        const val PLAY_ID_HPJY = 2 //和平精英
        const val PLAY_ID_KLLT = 12 //开黑联盟

        const val PLAY_ID_HLDT = 15 //教堂
        const val PLAY_ID_MUSIC = 3 //音乐
        const val PLAY_ID_KTV = 4 //ktv
        const val PLAY_ID_PRETEND_CP = 16 //假装cp

        fun newInstance(): PublicLiveBottomWaysDialog {
            return PublicLiveBottomWaysDialog()
        }
    }

    /**
     * Stays non-null after the first inflate, so a later onCreateView returns the same view
     * without inflating again or repeating the config requests.
     */
    private var binding: DialogPublicLiveBottomWaysBinding? = null

    /**
     * The root view is returned straight away and the pager stays empty until both network
     * callbacks have run initView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mAppConfig == null) {
            mAppConfig = ConfigManager.getModuleConfigLive().get()
        }
        if (binding == null) {
            binding = DialogPublicLiveBottomWaysBinding.inflate(inflater, container, false)

            //先获取游戏配置，再获取tq入口信息
            getGameConfig { list ->
                checkCanShowTq { tqEntryBean ->
                    initView(list, tqEntryBean)
                }
            }
        }
        return binding?.root
    }

    /**
     * A failed request passes null, which initView treats as having no TQ entry, so no server game
     * gets the trial-play rule.
     */
    private fun checkCanShowTq(callback: (TqEntryBean?) -> Unit) {
        val call = HttpClientManager.create(DranoLorApi::class.java).getTqEntry()
        call.request {
            onSuccess { response ->
                callback.invoke(response)
            }
            onError {
                callback.invoke(null)
            }
        }
    }

    /**
     * A null body and an error both become an empty list, so the local entries still render when
     * the game config cannot be loaded.
     */
    private fun getGameConfig(callback: (list: List<GameInfoBean>) -> Unit) {
        val call = HttpClientManager.create(DranoLorApi::class.java).getGameConfig("live_game_config")
        call.request {
            onSuccess { response ->
                callback.invoke(response ?: mutableListOf())
            }
            onError {
                callback.invoke(mutableListOf())
            }
        }
    }

    /**
     * Builds entries in a fixed order (pretend CP, wedding, WZ, HPJY, music, KTV, then server
     * games in server order), then assigns show flags, filters, pages, and wires the pager, the
     * indicator and the expression buttons. A second call resets the list but registers one more
     * page callback on the pager.
     */
    internal fun initView(list: List<GameInfoBean>?, tqEntryBean: TqEntryBean?) {
        // Cleared first so that calling this again does not duplicate entries.
        mAllPlayWays.clear()
        //假装cp放在第一个
        val pretendCpWay = PlayWaysBean(PLAY_ID_PRETEND_CP, "假装CP", R.drawable.icon_play_way_pretend_cp)

        val wzWay = PlayWaysBean(PLAY_ID_WZ, "王者荣耀", R.drawable.icon_play_way_wzry)
        val hpjyWay = PlayWaysBean(PLAY_ID_HPJY, "和平精英", R.drawable.icon_play_way_hpjy)
        val musicWay = PlayWaysBean(PLAY_ID_MUSIC, "听歌", R.drawable.icon_play_way_music)
        val ktvWay = PlayWaysBean(PLAY_ID_KTV, "KTV", R.drawable.icon_play_way_ktv)
        val weddingWay = PlayWaysBean(PLAY_ID_HLDT, "教堂", R.drawable.icon_play_way_wedding)

        mAllPlayWays.add(pretendCpWay)
        mAllPlayWays.add(weddingWay)
        mAllPlayWays.add(wzWay)
        mAllPlayWays.add(hpjyWay)
        mAllPlayWays.add(musicWay)
        mAllPlayWays.add(ktvWay)

        val currentRoom = DranoLorState.getCurrentRoom()
        // Read once here and reused for server-game filtering, the KTV rule and the pretend CP
        // rule. It is null when there is no current room.
        val mode: Int? = currentRoom?.mode

        // Server games are added only when the channel risk game switch is not true (false or
        // absent) and a list was received.
        val enableGame = ChannelRiskHelper.getChannelRiskSetting()?.game_enable?.switch
        if (enableGame != true && list != null) {
            list.forEach { bean ->
                if (bean.show_room_mode?.contains(mode) == true) {
                    // The TQ match compares string forms. With a TQ game_id of 1001, a server game
                    // whose game_id is "1001" also needs can_trial_play to be true, while other
                    // games need only a supported version. When tqEntryBean is null, the
                    // right-hand side is the text "null".
                    val show = if (bean.game_id == tqEntryBean?.game_id.toString()) {//如果是tq游戏，那么判断是否有试玩权限
                        (tqEntryBean?.can_trial_play == true) && GameVersionSupport.isVersionSupported(bean.game_support_version)
                    } else {
                        GameVersionSupport.isVersionSupported(bean.game_support_version)
                    }
                    // Server entries use -1 for both playId and the drawable, and carry the server
                    // icon in game_icon. Unsupported games are still added with show false and are
                    // dropped by the filter below.
                    val playWaysBeanHttp = PlayWaysBean(-1, bean.game_name ?: "", -1, show)
                    playWaysBeanHttp.game_id = bean.game_id
                    playWaysBeanHttp.game_icon = bean.game_icon
                    playWaysBeanHttp.game_type = bean.game_type
                    playWaysBeanHttp.zego_game_id = bean.zego_game_id
                    playWaysBeanHttp.tt_game_id = bean.tt_game_id
                    mAllPlayWays.add(playWaysBeanHttp)
                }
            }
        }


        val currentMember = DranoLorState.getCurrentRoom()?.getMemberById(MemberSession.uid)

        // Music is shown only when android_switch_new is exactly true, so a missing live config
        // hides it.
        val roomMusicSwitch = ConfigManager.getModuleConfigLive().get()?.live_room_setting?.room_music_switch
        val androidSwitchNew = roomMusicSwitch?.android_switch_new
        musicWay.show = if (androidSwitchNew == true)
            true else false


        // KTV is shown only when the app config switch is true and the room is not in find-CP,
        // three-person or league-hall-wedding mode.
        val ktvSwitch = mAppConfig?.ktv_score?.ktv_switch
        ktvWay.show = if (ktvSwitch == true
                && mode != DranoLorRoom.ROOM_MODE_FIND_CP
                && mode != DranoLorRoom.ROOM_MODE_THREE
                && mode != DranoLorRoom.ROOM_MODE_LEAGUE_HALL_WEDDING)
            true else false

        if (mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM) {
            wzWay.show = false
            hpjyWay.show = false
        } else {
            wzWay.show = false
            hpjyWay.show = false
        }


        // Falls back to the configuration snapshot when the live module config is not available.
        val pretendCpConfig = ConfigManager.getModuleConfigLive().get()
                ?: ConfigManager.getConfigurationSnapshot()?.get()
        val inList = pretendCpConfig?.live_pretend_cp_config?.hall_ids?.contains(DranoLorState.getCurrentRoom()?.id) == true

        // Pretend CP appears only in league-hall-meet rooms whose id is listed in hall_ids.
        val isPretendCpState = inList && mode == DranoLorRoom.ROOM_MODE_LEAGUE_HALL_MEET

        pretendCpWay.show = isPretendCpState

        // Wedding is forced visible only when the switch equals 1 and the room is a league room or
        // a wedding hall. Otherwise it keeps the show value it was constructed with.
        val weddingHallCfg = ConfigManager.getModuleConfigLive().get()?.wedding_hall_cfg
        if (weddingHallCfg?.wedding_hall_feature_switch_jh == 1) {
            if (DranoLorState.getCurrentRoom()?.isLeagueRoom() == true) {
                weddingWay.show = true
            }else if(DranoLorState.getCurrentRoom()?.isWeddingHall() == true){
                weddingWay.show = true
            }
        }


        // Hidden entries are removed before chunking, so the pages contain no gaps.
        val customList = mAllPlayWays.filter { it.show }
        val pages = customList.chunked(mMaxPageCount)

        // No adapter is created when the fragment is already detached from its context, which
        // leaves the pager empty.
        val adapter = context?.let { PublicLivePlayWayViewpagerAdapter(it, pages as List<MutableList<PlayWaysBean>>) }
        binding?.viewPager?.adapter = adapter
        adapter?.setOnPlayWayClick { playWaysBean: PlayWaysBean ->
            handleClickPlayWay(playWaysBean)
        }

        // The dot count comes from the indicator layout's children, so on a single page with no
        // dots the callback changes nothing.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                notifyIndicator(position, binding?.indicatorLayout?.childCount ?: 0)
            }
        })
        // Adds one 6dp dot per page with a 6dp gap after every dot except the last. For example, 3
        // pages give end margins of 6, 6 and 0 dp. removeAllViews keeps dots from an earlier call
        // from piling up.
        if (pages.size > 1){
            binding?.indicatorLayout?.removeAllViews()
            binding?.indicatorLayout?.visibility = View.VISIBLE
            for (index in pages.indices) {
                if (binding?.indicatorLayout != null) {
                    val v = View(context)
                    val layoutParams = LinearLayout.LayoutParams(DimenUtils.dpToPx(6), DimenUtils.dpToPx(6))
                    layoutParams.marginEnd = if (index != pages.size - 1) {
                        DimenUtils.dpToPx(6)
                    } else {
                        0
                    }
                    binding?.indicatorLayout?.addView(v, layoutParams)
                }
            }
            // The pager starts on page 0, so the first dot is highlighted right after the dots are
            // built.
            notifyIndicator(0, pages.size)
        }else{
            binding?.indicatorLayout?.visibility = View.GONE
        }

        if (DranoLorState.getCurrentRoom()?.getMicMemberById(MemberSession.uid) == null) {
            binding?.micLayout?.visibility = View.GONE
            binding?.micHint?.visibility = View.GONE
        } else {
            binding?.micLayout?.visibility = View.GONE
            binding?.micHint?.visibility = View.GONE

            // Makes all four expression icons the same square size, computed from the screen
            // width.
            setIconSize(binding?.expressionIcon1)
            setIconSize(binding?.expressionIcon2)
            setIconSize(binding?.expressionIcon3)
            setIconSize(binding?.expressionIcon4)


            // Each button sends its own expression type (1 to 4) to sendRandomExpression.
            // NoDoubleClickListener filters out rapid repeat taps.
            binding?.randomExpression1?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    sendRandomExpression(1)
                }
            })
            binding?.randomExpression2?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    sendRandomExpression(2)
                }
            })
            binding?.randomExpression3?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    sendRandomExpression(3)
                }

            })
            binding?.randomExpression4?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    sendRandomExpression(4)
                }
            })
        }

    }

    //在PKing时，不能显示游戏与音乐
    private fun intercepedPKState(): Boolean {
        // Returns true and shows a toast for a normal PK or a CP PK, and shows a different toast
        // for a game PK. Callers return when it is true.
        when {
            DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_PK ||
                    DranoLorState.getCurrentRoom()?.isCpPkIng == true -> {//pk中
                ToastUtils.showLong("正在pk中...")
                return true
            }

            DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_GAME_PKING -> {//游戏pk中
                ToastUtils.showLong("正在游戏pk中~")
                return true
            }
        }
        return false
    }

    //在白噪音房间
    private fun interceptWhiteRoom(): Boolean {
        // Blocks the action while the room is a white-noise room.
        if (DranoLorState.getCurrentRoom()?.isInWhiteRoom() == true) {
            ToastUtils.showLong("正在白噪音房间中...")
            return true
        }
        return false
    }

    //车队模式
    private fun interceptedFleetForGame(): Boolean {
        // Blocks starting a server game while the room is in fleet show type.
        if (DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_FLEET) {
            ToastUtils.showLong("车队模式下，不能开启游戏")
            return true
        }
        return false
    }

    //游戏中时，不能开启假装cp
    private fun interceptedGameStateForPretendCp(): Boolean {
        // Blocks pretend CP while a game is running in the room.
        if (DranoLorState.getCurrentRoom()?.isPlayingGame() == true) {//游戏中
            ToastUtils.showLong("游戏中，不能开启该模式")
            return true
        }
        return false
    }

    private fun interceptedMarketFamily(): Boolean {
        // Blocks only when the room ext reports a market self-created family and the current user
        // is not confirmed as owner. A null ext never blocks.
        if (DranoLorState.getCurrentRoom()?.ext?.isMarketSelfCreateFamily() == true && DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.uid) != true) {//市场自建家族，且不是家族长
            ToastUtils.showLong("只有家族长才可以开启游戏")
            return true
        }
        return false
    }

    //假装cp进行中时，不能开启游戏
    private fun interceptedPretendCpStateForGame(): Boolean {
        // Blocks starting a game while a pretend CP session is in progress.
        if (DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_PRETEND_CP) {//假装cp中
            ToastUtils.showLong("假装CP活动进行中，不能开启游戏")
            return true
        }
        return false
    }

    //分享屏幕
    private fun interceptedShareScreenState(): Boolean {
        when {
            // Blocks the action while the room is sharing its screen.
            DranoLorState.getCurrentRoom()?.isShareScreenMode() == true -> {//投屏
                ToastUtils.showLong("正在投屏中...")
                return true
            }
        }
        return false
    }

    /**
     * Gives the dot at position the selected drawable and every other dot the normal drawable.
     * Missing children are skipped through the safe call.
     */
    private fun notifyIndicator(position: Int, size: Int) {
        for (index in 0 until size) {
            if (index == position) {
                binding?.indicatorLayout?.getChildAt(index)
                    ?.setBackgroundResource(R.drawable.indicator_selected)
            } else {
                binding?.indicatorLayout?.getChildAt(index)
                    ?.setBackgroundResource(R.drawable.indicator_normal)
            }
        }

    }

    private fun setIconSize(view: ImageView?) {
        // Fits four icons across the screen with 30dp side padding and three 20dp gaps. For
        // example, a 1080px screen at density 3 gives (1080 - 180 - 180) / 4 = 180px squares.
        val widthPixels =
            (ScreenUtils.getScreenWidth(context) - DimenUtils.dpToPx(30) * 2 - DimenUtils.dpToPx(
                20
            ) * 3) / 4
        view?.layoutParams?.width = widthPixels
        view?.layoutParams?.height = widthPixels

    }

    /**
     * A blank game_id marks a local entry, which is dispatched by playId. Otherwise the entry is a
     * server game, which is dispatched by game_type. Most branches dismiss the sheet before
     * running their checks, so any toast appears after the sheet has closed.
     */
    private fun handleClickPlayWay(playWaysBean: PlayWaysBean) {
        Logger2.d("test", "handleClickPlayWay::playWaysBean::$playWaysBean")
        val room = DranoLorState.getCurrentRoom()
        val member = room?.getMemberById(MemberSession.uid)
        if (isNullString(playWaysBean.game_id)) {//本地玩法
            when (playWaysBean.playId) {
                PLAY_ID_PRETEND_CP -> {//假装CP
                    dismissAllowingStateLoss()

                    // Checks run in this order and the first match wins: PK, screen share, running
                    // game, white-noise room, KTV, then fleet. Only after all of them pass is the
                    // pretend CP request sent.
                    if (intercepedPKState()) return//pk中
                    if (interceptedShareScreenState()) return//分享屏幕
                    if (interceptedGameStateForPretendCp()) return//游戏中
                    if (interceptWhiteRoom()) return//在白噪音房间
                    if (DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_KTV) {
                        ToastUtils.showLong("ktv模式下，不能开启假装CP")
                        return
                    }

                    if (DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_FLEET) {
                        ToastUtils.showLong("车队模式下，不能开启假装CP")
                        return
                    }
                    startPretendCpMode()
                }

                PLAY_ID_MUSIC -> {
                    dismissAllowingStateLoss()

                    // PK is checked first, then KTV, a running game and screen sharing, before the
                    // music screen opens.
                    if (intercepedPKState()) return//在PKing时，不能显示音乐

                    if (DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_KTV) {
                        ToastUtils.showLong("KTV模式下不能播放音乐哦~")
                        return
                    }
                    if(DranoLorState.getCurrentRoom()?.isPlayingGame() == true){//游戏模式
                        ToastUtils.showLong("游戏模式下不能播放音乐哦~")
                        return
                    }

                    if (DranoLorState.getCurrentRoom()?.isShareScreenMode() == true) {//分享屏幕模式
                        ToastUtils.showLong("投屏模式下不能播放音乐哦~")
                        return
                    }

                    DefaultNavigator.navigate(MusicPlayTabFragment.newInstance())
                    // The click is tracked as play_music for the room owner and as add_music for
                    // everyone else.
                    if (DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.uid) == true) {
                        LiveRoomTracker.trackAppClick("public_audio", "play_music")
                    } else {
                        LiveRoomTracker.trackAppClick("public_audio", "add_music")
                    }
                }

                PLAY_ID_KTV -> {
                    dismissAllowingStateLoss()

                    // After the PK and white-noise checks, the when block returns on the first
                    // matching condition. Non-owners are rejected before any room state is
                    // examined.
                    if (intercepedPKState()) return//pk中时，不能开启ktv
                    if (interceptWhiteRoom()) return//在白噪音房间
                    when {
                        member?.isRoomOwner != true -> {
                            ToastUtils.showLong("只有房主可以开启KTV")
                            return
                        }
                        DranoLorState.getCurrentRoom()?.isPlayingGame() == true -> {//游戏模式
                            ToastUtils.showLong("当前在游戏中，不能开启KTV")
                            return
                        }
                        DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_KTV -> {//是KTV模式
                            ToastUtils.showLong("当前已经是KTV模式")
                            return
                        }
                        DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_PRETEND_CP -> {//假装CP模式
                            ToastUtils.showLong("假装CP活动进行中，不能开启KTV")
                            return
                        }
                        DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_FLEET -> {//车队模式
                            ToastUtils.showLong("车队模式下，不能开启KTV")
                            return
                        }
                        DranoLorState.getCurrentRoom()?.isShareScreenMode() == true -> {//分享屏幕模式
                            ToastUtils.showLong("投屏模式下不能开启KTV哦~")
                            return
                        }
                        DranoLorState.getCurrentRoom()?.isCpPkIng == true -> {//pk中
                            ToastUtils.showLong("正在进行PK，不能开启KTV哦~ ")
                            return
                        }
                    }
                    // Music that is already playing is stopped before KTV starts. The member is
                    // known to be the owner at this point, because the when block above rejects
                    // everyone else.
                    if (member?.isRoomOwner == true && DranoLorState.getCurrentRoom()?.isPlayingMusic() == true) {
                        DranoLorState.getRoomManager()?.getRtcService()?.stopMusic()
                    }
                    // Posts an ActionCodeEvent with code 0 for whichever bus subscriber handles
                    // starting KTV.
                    EventBus.post(ActionCodeEvent(0))
                }

                PLAY_ID_WZ -> {
                    dismissAllowingStateLoss()

                    if (intercepedPKState()) return//pk中
                    if (interceptWhiteRoom()) return//在白噪音房间

                    // Each local game passes its own fixed negative show type to switchGameType
                    // after the PK and white-noise checks.
                    switchGameType(-4)
                }

                PLAY_ID_HPJY -> {
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) return//pk中
                    if (interceptWhiteRoom()) return//在白噪音房间

                    switchGameType(-3)
                }

                PLAY_ID_HLDT -> {
                    dismissAllowingStateLoss()
                    // The wedding entry runs no room checks and goes straight to the web page.
                    reserveWedding()
                }


                PLAY_ID_KLLT -> {
                    dismissAllowingStateLoss()

                    if (intercepedPKState()) return//pk中
                    if (interceptWhiteRoom()) return//在白噪音房间

                    switchGameType(-5)
                }
            }
        } else {//服务端下发的游戏
            // Game types 1 and 3, and any type of 0 or below, share the same check chain: PK,
            // screen share, pretend CP, fleet, white-noise room, then market family. Any other
            // type does nothing and leaves the sheet open.
            when {
                playWaysBean.game_type <= 0 -> {
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) return//pk中
                    if (interceptedShareScreenState()) return//分享屏幕
                    if (interceptedPretendCpStateForGame()) return//假装CP模式下
                    if (interceptedFleetForGame()) return//车队模式下
                    if (interceptWhiteRoom()) return//在白噪音房间
                    if (interceptedMarketFamily()) return//直播间游戏权限收回
                    // A null game_id becomes 0, which makes startGame return without doing
                    // anything or showing a toast.
                    startGame(member, playWaysBean.game_id?.toLong() ?: 0)
                }

                playWaysBean.game_type == 1 -> {
                    if (isNullString(playWaysBean.game_id)) return
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) return//pk中
                    if (interceptedShareScreenState()) return//分享屏幕
                    if (interceptedPretendCpStateForGame()) return//假装CP模式下
                    if (interceptedFleetForGame()) return//车队模式下
                    if (interceptWhiteRoom()) return//在白噪音房间
                    if (interceptedMarketFamily()) return//直播间游戏权限收回
                    startGame(member, playWaysBean.game_id?.toLong() ?: 0)
                }
                playWaysBean.game_type == 2 -> {

                    // A type 2 game needs a non-empty tt_game_id. Without one the tap is ignored
                    // and the sheet stays open.
                    if (!playWaysBean.tt_game_id.isNullOrEmpty()) {
                        dismissAllowingStateLoss()
                        if (intercepedPKState()) return//pk中
                        if (interceptedShareScreenState()) return//分享屏幕
                        if (interceptedPretendCpStateForGame()) return//假装CP模式下
                        if (interceptedFleetForGame()) return//车队模式下
                        if (interceptWhiteRoom()) return//在白噪音房间
                        if (interceptedMarketFamily()) return//直播间游戏权限收回
                        Logger2.d("PublicLiveBottomWaysDialog", "startGame")
                        startGame(member, playWaysBean.game_id?.toLong() ?: 0)
                    }
                }

                playWaysBean.game_type == 3 -> {
                    if (isNullString(playWaysBean.game_id)) return
                    dismissAllowingStateLoss()
                    if (intercepedPKState()) return//pk中
                    if (interceptedShareScreenState()) return//分享屏幕
                    if (interceptedPretendCpStateForGame()) return//假装CP模式下
                    if (interceptedFleetForGame()) return//车队模式下
                    if (interceptWhiteRoom()) return//在白噪音房间
                    if (interceptedMarketFamily()) return//直播间游戏权限收回
                    startGame(member, playWaysBean.game_id?.toLong() ?: 0)
                }
            }
        }

    }

    /**
     * Permission depends on the room mode. Make-friends and family-restaurant rooms check
     * family_role against 4, 5 and 6. The four listed modes require the user to be owner or
     * manager. Every other mode is denied. League-hall mode is rejected before any of this with
     * its own toast.
     */
    private fun startGame(member: DranoLorMember?, id: Long) {//开启游戏
        if (id == 0L) {
            return
        }
        if (DranoLorState.getCurrentRoom()?.mode == DranoLorRoom.ROOM_MODE_LEAGUE_HALL) {
            ToastUtils.showLong("只有活动模式才能开启游戏")
            return
        }

        val mode = DranoLorState.getCurrentRoom()?.mode
        val canStartGame = if (mode == DranoLorRoom.ROOM_MODE_MAKE_FRIENDS || mode == DranoLorRoom.ROOM_MODE_FAMILY_RESTAURANT) {//按家族角色判断权限
            when (member?.family_role) {
                4, 6, 5 -> true
                else -> {
                    false
                }
            }
        } else {
            when (mode) {
                DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM, DranoLorRoom.ROOM_MODE_LEAGUE_HALL_MEET, DranoLorRoom.ROOM_MODE_HALL_NEW, DranoLorRoom.ROOM_MODE_CP_OFFICIAL -> member?.isRoomOwnerOrManager == true
                else -> false
            }
        }


        if (canStartGame) {
            // KTV is checked before music, so a room in KTV show type is rejected without its
            // music being stopped.
            when {
                DranoLorState.getCurrentRoom()?.show_type == DranoLorRoom.SHOW_TYPE_KTV -> {
                    ToastUtils.showLong("当前在KTV模式中，不能开启游戏")
                    return
                }

                DranoLorState.getCurrentRoom()?.isPlayingMusic() == true ->
                    DranoLorState.getRoomManager()?.getRtcService()?.stopMusic()
            }
            // Starts the game through FamilyRedPackageLiveData using the room id and the game id
            // as a string, then posts an OrderMemberBean with 0, null and false.
            FamilyRedPackageLiveData.startGame(DranoLorState.getCurrentRoom()?.id, id.toString())
            EventBus.post(OrderMemberBean(0, null, false))
        } else {
            // The denial message depends on the kind of room: family rooms first, then league
            // rooms, then a generic message for owners and managers.
            val tipText = when {
                DranoLorState.getCurrentRoom()?.isFamilyRoom() == true -> "只有家族长、副家族长和主持人可以开启游戏"
                DranoLorState.getCurrentRoom()?.isLeagueRoom() == true -> "只有联盟长和家族长可以开启游戏"
                else -> "只有房主和管理员可以开启游戏"
            }
            ToastUtils.showLong(tipText)
        }
    }

    private fun reserveWedding() {
        // Runs only once the member storage reports a ready uid. It then dismisses the sheet and
        // opens the /webview route with an address chosen by test or production environment.
        MemberSession.getStorage().whenUidReady { uid ->
            dismissAllowingStateLoss()
            val url = if (AppInfo.isTestEnv()) {
                "https://h5-test.app.example/webview/page/social/view/wedding/memorial_wall/index.html"
            } else {
                "https://h5.app.example/webview/page/social/view/wedding/memorial_wall/index.html"
            }
            RouteBuilder.withParam(Router.build("/webview"), "url", url).navigate()
        }
    }

    //切换游戏模式
    private fun switchGameType(showType: Int) {
        // Only the room owner may switch the show type. No handlers are attached to the request,
        // so its result is not reported to the user.
        if (DranoLorState.getCurrentRoom()?.checkIsOwner(MemberSession.uid) != true) {
            ToastUtils.showLong("只有房主可以开启")
            return
        }

        val call = HttpClientManager.create(DranoLorApi::class.java)
            .switchShowType(DranoLorState.getCurrentRoom()?.id, showType)
        call.request {
        }
    }

    //开启假装cp模式
    private fun startPretendCpMode() {

        // A missing or non-numeric room id is sent as 0. The response is ignored, like in
        // switchGameType.
        val call = HttpClientManager.create(FamilyCpApi::class.java).fakeCpMode(
            DranoLorState.getCurrentRoom()?.id?.toIntOrNull() ?: 0,
            0,
            1
        )
        call.request {
        }

    }

    //--------------------------------------------------------------------表情相关------------------------------------------------
    private fun generateBodyJson(expressionType: Int, expressionResult: Int): String {
        // Built with a raw string template. The uid is quoted, but member_id is inserted bare, so
        // a missing member produces a literal null in the JSON. Values are not escaped.
        return """{
  "msgType": "RANDOM_EXPRESSION",
  "member": {
    "id": "${MemberSession.uid}",
    "member_id": ${MemberSession.getStorage().getMember()?.member_id}
  },
  "random_expression": {
    "expression_type": $expressionType,
    "expression_result": $expressionResult
  }
}"""
    }


    private fun sendRandomExpression(expressionType: Int) {
        // The result is picked at random within each type's range: type 1 gives 1 to 8, type 2
        // gives 1 to 6, type 3 is always 1, type 4 gives 1 or 2, and any other type gives 0.
        val expressionResult: Int = when (expressionType) {
            1 -> {
                (1..8).random()
            }

            2 -> {
                (1..6).random()
            }

            3 -> {
                1
            }
            4 -> {
                (1..2).random()
            }
            else -> 0
        }
        // A non-numeric room id is sent as null. The sheet closes only on success, so a failed
        // send leaves it open.
        val call = HttpClientManager.create(DranoLorApi::class.java)
            .sendSelfDefinedMsg(DranoLorState.getCurrentRoom()?.id?.toIntOrNull(), generateBodyJson(expressionType, expressionResult))
        call.request {
            onSuccess {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope when the fragment is destroyed so that no coroutine on it outlives the
        // dialog.
        mMainScope.cancel()
    }
}
