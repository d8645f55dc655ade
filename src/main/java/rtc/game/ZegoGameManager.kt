/*
 * Wraps the Zego mini-game engine as a process-wide object with the lifecycle init, loadGame,
 * unloadGame and release. init fetches the engine, installs an adapter that forwards its events to
 * a GameEventHandler, and starts the engine with the RtcService app id. loadGame attaches a view
 * container, loads the game with a fixed config and records the game id; unloadGame clears that
 * id. Every engine call goes through a nullable reference, so calls made before init or after
 * release have no effect. The action-id helpers classify the ids that arrive with action requests.
 */
package rtc.game

import android.view.ViewGroup

import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.game.bean.ZegoGameParams

import logging.Logger2

import gameaction.ActionCallback

import gamemapper.GameStateMapper

import im.zego.minigameengine.IZegoGameActionCallback
import im.zego.minigameengine.IZegoGameEngineHandler
import im.zego.minigameengine.ZegoGameLoadState
import im.zego.minigameengine.ZegoGameMode
import im.zego.minigameengine.ZegoGamePlayerState
import im.zego.minigameengine.ZegoGameRobotConfig
import im.zego.minigameengine.ZegoGameState
import im.zego.minigameengine.ZegoGameUserInfo
import im.zego.minigameengine.ZegoMiniGameEngine

/**
 * Zego 小游戏 SDK 工具。
 *
 * 管理 SDK 生命周期（init → loadGame → unloadGame → release）。
 * 通过 [GameEventHandler] 向业务层转发引擎事件。
 */
object ZegoGameManager {

    /**
     * Compared by isExitAction against action ids from onGameActionRequest.
     */
    const val ACTION_EXIT = 1006

    /**
     * isHiddenAction does a linear contains over this array, so 1001 or 1003 gives true and 1002
     * gives false.
     */
    val HIDDEN_ACTION_IDS = arrayOf(1001, 1003)

    const val ACTION_RESTART = 1002

    /**
     * Null before init and after release; isEngineReleased reads exactly this.
     */
    private var engine: ZegoMiniGameEngine? = null

    /**
     * Set by loadGame and cleared by unloadGame; it reflects the last requested load, not a
     * confirmed one.
     */
    private var currentGameId: String? = null

    var debugEnabled: Boolean = false

    val isEngineReleased: Boolean get() = engine == null

    fun getCurrentGameId(): String? = currentGameId

    /**
     * callback receives the engine's init error code and message after they are logged.
     */
    fun init(zegoConfig: ZegoGameParams, handler: GameEventHandler, callback: (Int, String) -> Unit) {
        engine = ZegoMiniGameEngine.getInstance()
        val userInfo = ZegoGameUserInfo(zegoConfig.userId, zegoConfig.userName, zegoConfig.userAvatar)
        // The adapter is installed before engine init, so any events raised during init already
        // reach handler.
        engine?.setGameEngineHandler(EngineHandlerAdapter(handler))
        // appId 取自 RtcService 的配置，解析失败时为 0
        engine?.init(RtcService.config?.appId?.toLongOrNull() ?: 0L, zegoConfig.token, userInfo) { errorCode, msg ->
            Logger2.d("ZegoGameManager", "initZegoGameSdk errorCode:$errorCode msg:$msg")
            callback.invoke(errorCode, msg)
        }
        // Logged as soon as init is requested, whatever error code the init callback later
        // reports.
        Logger2.d("ZegoGameManager", "zego game version ${ZegoMiniGameEngine.getVersion()}")
    }

    /**
     * 加载游戏，callback 回传加载结果的错误码。
     */
    fun loadGame(
        gameId: String, roomId: String,
        gameContainer: ViewGroup,
        callback: (Int) -> Unit
    ) {
        // The container must be in place before loadGame so the engine has a view to draw into.
        engine?.setGameContainer(gameContainer)

        // Sent nested under specificConfig; one value is an Int and the other a String, passed
        // exactly as written.
        val extraConfig = hashMapOf<String, Any>()
        extraConfig["showInGameExitBtn"] = 0
        extraConfig["showCopyright"] = "1"

        val gameConfig = hashMapOf<String, Any>()
        gameConfig["roomID"] = roomId
        // Stored as a Long rather than an Int in this Any-typed map.
        gameConfig["minGameCoin"] = 0.toLong()
        gameConfig["specificConfig"] = extraConfig

        // Only the error code reaches callback; the engine's message is dropped.
        engine?.loadGame(gameId, ZegoGameMode.ZegoGameModeMatchInGame, gameConfig) { errorCode, msg ->
            callback.invoke(errorCode)
        }
        // Assigned right after the load is requested, even when engine is null or the load later
        // reports an error.
        currentGameId = gameId
    }

    /**
     * The id is cleared before the engine call, so getCurrentGameId returns null even when no
     * engine exists.
     */
    fun unloadGame(removeFrame: Boolean) {
        currentGameId = null
        engine?.unloadGame(removeFrame)
    }

    /**
     * Intended to follow onTokenWillExpire; does nothing without an engine.
     */
    fun updateToken(token: String) {
        engine?.updateToken(token)
    }

    /**
     * Order is unInit, then detaching the handler, then dropping the reference; after this, init
     * must run again before other calls have any effect.
     */
    fun release() {
        engine?.unInit()
        engine?.setGameEngineHandler(null)
        engine = null
    }

    /**
     * For example, 1003 returns true, while ACTION_EXIT (1006) returns false.
     */
    fun isHiddenAction(actionId: Int): Boolean = HIDDEN_ACTION_IDS.contains(actionId)

    fun isExitAction(actionId: Int): Boolean = actionId == ACTION_EXIT

    fun isRestartAction(actionId: Int): Boolean = actionId == ACTION_RESTART

    // ========== 私有适配器 ==========

    /** 将 GameEventHandler 适配到 Zego IZegoGameEngineHandler */
    private class EngineHandlerAdapter(private val handler: GameEventHandler) : IZegoGameEngineHandler {

        /**
         * The three state callbacks convert engine types through GameStateMapper; the remaining
         * overrides forward their arguments unchanged.
         */
        override fun onGameLoadStateUpdate(loadState: ZegoGameLoadState?) {
            handler.onGameLoadStateUpdate(GameStateMapper.toLoadStateInfo(loadState))
        }

        override fun onGameStateUpdate(gameState: ZegoGameState?) {
            handler.onGameStateUpdate(GameStateMapper.toGameStateInfo(gameState))
        }

        /**
         * The engine's indexed overload is routed to a separately named handler method, because
         * GameEventHandler cannot reuse the name.
         */
        override fun onGameStateUpdate(gameState: ZegoGameState?, index: Int) {
            handler.onGameStateUpdateWithIndex(GameStateMapper.toGameStateInfo(gameState), index)
        }

        override fun onPlayerStateUpdate(state: ZegoGamePlayerState?) {
            handler.onPlayerStateUpdate(GameStateMapper.toPlayerStateInfo(state))
        }

        override fun onGameActionRequest(
            actionId: Int, message: String?, callback: IZegoGameActionCallback?
        ) {
            Logger2.d("ZegoGameManager", "onGameActionRequest actionID = $actionId")
            // Each request gets a new adapter that captures actionId for logging and holds the
            // engine callback, which may be null.
            handler.onGameActionRequest(actionId, message, ActionCallbackAdapter(actionId, callback))
        }

        override fun onActionEventUpdate(actionId: Int, message: String?) {
            handler.onActionEventUpdate(actionId, message)
        }

        override fun onChargeRequire(message: String?) {
            handler.onChargeRequire(message)
        }

        override fun onGameError(errorCode: Int, message: String?) {
            handler.onGameError(errorCode, message)
        }

        override fun onGameResult(resultJson: String?) {
            handler.onGameResult(resultJson)
        }

        override fun onGameSoundPlay(
            soundName: String?, loop: Boolean, soundPath: String?, sync: Boolean, mode: Int
        ) {
            handler.onGameSoundPlay(soundName, loop, soundPath, sync, mode)
        }

        override fun onGameSoundVolumeChange(soundName: String?, volume: Int) {
            handler.onGameSoundVolumeChange(soundName, volume)
        }

        override fun onUnloaded(gameID: String?) {
            handler.onUnloaded(gameID)
        }

        override fun onMicStateChange(open: Boolean) {
            handler.onMicStateChange(open)
        }

        override fun onSpeakerStateChange(speakerList: List<String?>?, open: Boolean) {
            handler.onSpeakerStateChange(speakerList, open)
        }

        override fun onTokenWillExpire() {
            handler.onTokenWillExpire()
        }

        /**
         * Answered locally with a default-constructed config; GameEventHandler has no robot hook,
         * so handler is never consulted.
         */
        override fun onRobotConfigRequire(botGameId: String?): ZegoGameRobotConfig {
            return ZegoGameRobotConfig()
        }

        /** 将 Zego ActionCallback 适配到 module ActionCallback */
        private class ActionCallbackAdapter(
            private val actionId: Int,
            private val zegoCallback: IZegoGameActionCallback?
        ) : ActionCallback {
            /**
             * Only success is relayed; when the engine callback is null, this method just logs.
             */
            override fun onSuccess() {
                Logger2.d("ZegoGameManager", "onGameActionRequest actionID = $actionId")
                zegoCallback?.onSuccess()
            }
        }
    }
}
