package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gameengine.GameEngineRegistry
import app.dranolor.DranoLorManager
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.game.mesh.MeshGameEngine
import app.misanix.game.MisaNixGameEngine
import app.gamestart.GameEngineStartBean
import com.quararo.game.game_engine_sud.SudGameEngineImpl
import misanix.MisaNixActionSource
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.service.LiveForegroundService
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState
import liveservice.LiveServiceCleaner
import meshgame.MeshGameProvider
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.eventbus.EventBus
import app.model.ConversationEvent
import app.session2.MemberSession
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import event.EventMessage
import router.Router
import summonevent.GameSummonEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import listener.MicOperateListener

class PublicLiveFragment : PublicLiveRoomViewFragment(), MicOperateListener {

    /** The room shown (the room state's current room). */
    val roomInfo: DranoLorRoom? get() = DranoLorState.currentRoom

    /** The open room's manager (the state's), made when the page opens. */
    val mDranoLorManager: DranoLorManager? get() = DranoLorState.roomManager

    /** The signed-in user as a member of the room shown. */
    val mCurrentMember: DranoLorMember? get() = roomInfo?.getMemberById(MemberSession.getUid())

    /** Summon ids whose result toast has been shown, so each shows once. */
    val shownGameSummonResults = HashSet<String>()

    /** The fishing overlay's own room top view redraws from [room] (after a follow change, say). */
    fun refreshJhFishingTopBar(room: DranoLorRoom) {
        mJhFishingOverlayView?.topView?.initViewByData(room)
    }

    /** The room turns into a fishing room (show type 28) of [mode]; another mode is switched to first. */
    fun switchToJhFishingRoom(mode: Int) = switchToShowType(mode, 28)

    /** As [switchToJhFishingRoom], for a mining room (show type 32). */
    fun switchToJhMiningRoom(mode: Int) = switchToShowType(mode, 32)

    private fun switchToShowType(mode: Int, showType: Int) {
        val room = roomInfo ?: return
        val vm = mViewModel ?: return
        if (room.mode == mode) {
            vm.setShowType(room.id, showType)
        } else {
            vm.switchRoomMode(room.id, mode) { success, _ -> if (success) vm.setShowType(room.id, showType) }
        }
    }

    /** Mining rooms show the room chat inside the Cocos game, through the game's view model. */
    fun publishRoomChatToCocos(bean: PublicLiveChatMsgBean) {
        jhMiningGameViewModel.onRoomChatMessage(bean)
    }

    /** The restaurant game's buttons: each does what the room's own view posts or taps. */
    fun findMiningGuestFromCocos(value: Int) = EventBus.post(EventMessage("find_guest", value))
    fun openGameSummonFromCocos(value: Int) = EventBus.post(EventMessage("game_convene", value))
    fun openRestaurantGiftPanel() = EventBus.post(EventMessage("gift_panel", OpenGiftPanelBean()))
    fun openRestaurantMemberList() = EventBus.post(EventMessage("member_list"))
    fun openRestaurantTopMenu() = EventBus.post(EventMessage("top_menu"))
    fun requestChangeRoomTypeFromCocos() { mBinding?.topView?.changeRoomType() }

    /** A member of this room only: another room's id opens nothing. */
    fun openRestaurantMemberProfile(memberId: String, roomId: String) {
        val room = DranoLorState.currentRoom?.takeIf { it.id == roomId } ?: return
        EventBus.post(EventMessage("member_info", room.getMemberById(memberId) ?: return))
    }

    fun toggleRestaurantMic() {
        val open = DranoLorState.currentRoom?.getMemberById(MemberSession.getUid())?.isMicOpen == true
        mViewModel?.switchMic(DranoLorState.currentRoom?.id, if (open) 0 else 1, MemberSession.getUid(), true)
    }

    /** Mutes or brings back the room's sound (the others' audio). */
    private var restaurantSoundMuted = false
    fun toggleRestaurantSpeaker() {
        restaurantSoundMuted = !restaurantSoundMuted
        DranoLorState.getRoomManager()?.getRtcService()?.muteAllRemoteAudioStream(restaurantSoundMuted)
    }

    fun openRestaurantFamilyInfo() {
        val room = DranoLorState.currentRoom ?: return
        Router.build(if (room.ext?.isJhFamily() == true) "/self/create/family/info" else "/public/live/family/info")
            .withParam("room_id", room.id).navigate()
    }

    /** The user's own family page; without a family, the square to find one. */
    fun openRestaurantFamilyHome() {
        val familyId = MemberSession.member.family?.id ?: return run { Router.build("/jh/family/square").navigate() }
        Router.build("/self/create/family/info").withParam("room_id", familyId).navigate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The joined room (NavigateToPublicLiveLambda's "room_info") is the current room while its page is open.
        (arguments?.getSerializable("room_info") as? DranoLorRoom)?.let { it.parseMembers(); DranoLorState.currentRoom = it }
        DranoLorState.roomView = this
        // While a room is joined, the foreground service keeps the app (and the room's audio) alive; leaving the room stops it.
        view.context.startService(Intent(view.context, LiveForegroundService::class.java).setAction("start"))
        (DranoLorState.roomManager ?: DranoLorManager().also { DranoLorState.roomManager = it }).attach(roomInfo)
        initRoomControls()
        initMicSeats()
        initFishingRoom()
        initMiningRoom()
        initRestaurantRoom()
        PublicLiveRootComponent().attach(this)
        viewLifecycleOwner.lifecycleScope.observeFlowDatas()
        viewLifecycleOwner.lifecycleScope.launch { RoomChatObserver(this@PublicLiveFragment).observe() }
        viewLifecycleOwner.lifecycleScope.observeMeshGame(GameEngineRegistry.findEngine(MeshGameEngine::class.java))
        viewLifecycleOwner.lifecycleScope.observeMisaNixGame(GameEngineRegistry.findEngine(MisaNixGameEngine::class.java)?.viewModel)
        loadRoomGame()
        LoadRoomData(this).invoke()
        EventBus.register(this)
    }

    /** The room's game (its ext.sud_info's sud_game_id) that the page last loaded, so the room fetched again with it keeps it. */
    private var loadedGameId: Long? = null

    /**
     * The room shown holds a game: it loads in the game area through the engine of its kind, by the id that engine's game
     * takes (a web-centre game's tt_game_id, a mesh game's mesh_game_id, else the Sud game's own id).
     */
    fun loadRoomGame() {
        val room = roomInfo ?: return
        val sudGameId = room.ext?.sud_info?.sud_game_id
        if (sudGameId == loadedGameId) return
        loadedGameId = sudGameId
        if (!room.isPlayingGame()) return
        val game = room.playingGameInfo()
        val (engine, gameId) = when {
            room.isPlayingTTGame() -> GameEngineRegistry.findEngine(MisaNixGameEngine::class.java) to game?.tt_game_id
            room.isPlayingMeshGame() -> GameEngineRegistry.findEngine(MeshGameEngine::class.java) to game?.mesh_game_id
            else -> GameEngineRegistry.findEngine(SudGameEngineImpl::class.java) to sudGameId.toString()
        }
        engine?.start(GameEngineStartBean(gameId, room.id, mCurrentMember, this, mBinding?.gameBackground))
    }

    /** The mic containers' seat clicks ([onMicSeatClick]). */
    override fun onMicOperate(micNum: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?) = onMicSeatClick(micNum, member, info)
    override fun onItemOperate(micNum: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?) = onMicSeatClick(micNum, member, info)
    override fun clickEdit(micNum: Int, member: DranoLorMember?) = onMicSeatClick(micNum, member, null)

    override fun onDestroyView() {
        EventBus.unregister(this)
        if (DranoLorState.roomView === this) DranoLorState.roomView = null
        mDranoLorManager?.takeIf { it.chatView === this }?.chatView = null
        super.onDestroyView()
    }

    /** The room views' screen events, received while the page's view lives. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventMessage) = onRoomEventMessage(event)

    /** The half-screen chat over the room ("/live/open/half_screen_chat"; action 1, its back, closes it). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationEvent(event: ConversationEvent) = onRoomConversationEvent(event)

    /** A summon started from [com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog]: the fishing seats count its invite down. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSummon(event: GameSummonEvent) {
        mJhFishingOverlayView?.fishingMicContainer?.startGameConveneInviting(event.summonId, event.remainSeconds)
    }

    private fun CoroutineScope.observeFlowDatas() {
        // Each observer gets its own coroutine so one suspended collector cannot block the rest.
        // All are cancelled together with the receiver scope.
        launch {
            collectRedPeldeTiaInfo(this@PublicLiveFragment)
        }

        launch {
            MembersInfoObserverCoroutine(this@PublicLiveFragment).invokeSuspend()
        }

        launch {
            MembersInfoViewDataCoroutine(this@PublicLiveFragment).invokeSuspend()
        }

        launch {
            SelfMicStateCoroutine(this@PublicLiveFragment).invokeSuspend()
        }

        launch {
            FriendListStateCoroutine(this@PublicLiveFragment).invokeSuspend()
        }

        launch {
            RoomFlowObserver(this@PublicLiveFragment).observe()
        }

        launch {
            QuickMatchProcessObserver(this@PublicLiveFragment).observe()
        }

        launch {
            JoinFamilyStateObserver(this@PublicLiveFragment).observe()
        }

        launch {
            FindGuestsObserver(this@PublicLiveFragment).observe()
        }

        launch {
            collectKeepsakeCpApply(this@PublicLiveFragment)
        }

        launch {
            MidAutumnInfoObserver(this@PublicLiveFragment).observe()
        }

        launch {
            MidAutumnInfoFlowObserver(this@PublicLiveFragment).observe()
        }

        launch {
            MidAutumnRewardObserver(this@PublicLiveFragment).observe()
        }

        launch {
            ClearChatObserver(this@PublicLiveFragment).observe()
        }

        launch {
            ObserveAdsFlowCoroutine(this@PublicLiveFragment).run()
        }

        launch {
            BannerAdsFlowCoroutine(this@PublicLiveFragment).run()
        }

        launch {
            TwoActivityPopFlowCoroutine(this@PublicLiveFragment).run()
        }
        launch{
            FamilyTaskCoroutine(this@PublicLiveFragment).run()
        }

    }


    /** The web game centre's game in the room: its load, page layout and teams. */
    private fun CoroutineScope.observeMisaNixGame(source: MisaNixActionSource?) {
        launch { observeFirstMisaNixFlow(source, this@PublicLiveFragment) }
        launch { observePageLayoutFlow(source, this@PublicLiveFragment) }
        launch { observeJoinTeamFlow(source, this@PublicLiveFragment) }
    }

    private fun CoroutineScope.observeMeshGame(meshGameProvider: MeshGameProvider?) {
        launch {
            // The two collectors run in separate child coroutines because each collect suspends
            // until its flow ends, so collecting both in one coroutine would never reach the close
            // flow. A null provider makes both finish at once.
            launch {
                meshGameProvider?.loadFlow()?.collect { meshActionGameLoad ->
                    Logger2.log(TAG, "observeMeshGame::meshActionGameLoad,$meshActionGameLoad")
                    if (meshActionGameLoad.isLoaded()) {
                        if (mBinding != null) {
                            initGameOverlayView()
                        }
                        // This runs even without a binding. Only the overlay setup needs the
                        // views.
                        checkShowShakePeople()
                    } else {
                        mBinding?.let { binding ->
                            binding.gameBackground.setBackgroundColor(Color.TRANSPARENT)
                            mGameOverlayView?.hide()
                            hideShakePeople()
                        }
                        // This runs even when the binding is null, so the overlay restore does not
                        // depend on the views existing.
                        restoreRestaurantOverlayAfterMiniGame("mesh_unload")
                    }
                }
            }

            launch {
                meshGameProvider?.closeFlow()?.collect { meshActionRequestClose ->
                    Logger2.log(TAG, "observeMeshGame::meshActionRequestClose,$meshActionRequestClose")
                    // A close request only initializes the cleaner when one is registered.
                    // Otherwise the request is logged and dropped.
                    val service = GameEngineRegistry.findEngine(LiveServiceCleaner::class.java)
                    service?.initialize(this@PublicLiveFragment.context)
                }
            }
        }
    }


}
