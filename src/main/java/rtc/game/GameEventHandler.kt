/*
 * Callback contract for mini-game engine events, fed by the adapter inside ZegoGameManager. The
 * three state callbacks arrive already converted by GameStateMapper. Every other callback gets the
 * engine's arguments unchanged, except that action requests carry a wrapped callback.
 */
package rtc.game

import gamestate.GameLoadStateInfo
import gamestate.GameStateInfo
import gamestate.PlayerStateInfo
import gameaction.ActionCallback

/**
 * 游戏事件监听口。
 * 与 Zego 引擎解耦，ZegoGameManager 内部适配到 IZegoGameEngineHandler。
 */
interface GameEventHandler {
    fun onGameStateUpdate(gameState: GameStateInfo?)
    fun onGameLoadStateUpdate(loadState: GameLoadStateInfo?)
    fun onPlayerStateUpdate(state: PlayerStateInfo?)
    /**
     * Receives the engine's two-argument onGameStateUpdate overload, kept separate from the
     * single-argument update above.
     */
    fun onGameStateUpdateWithIndex(gameState: GameStateInfo?, index: Int)
    /**
     * Calling onSuccess on the given callback forwards success to the engine's own action callback
     * for this request.
     */
    fun onGameActionRequest(actionId: Int, message: String?, callback: ActionCallback?)
    fun onActionEventUpdate(actionId: Int, message: String?)
    fun onChargeRequire(message: String?)
    fun onGameError(errorCode: Int, message: String?)
    fun onGameResult(resultJson: String?)
    fun onGameSoundPlay(soundName: String?, loop: Boolean, soundPath: String?, sync: Boolean, mode: Int)
    fun onGameSoundVolumeChange(soundName: String?, volume: Int)
    fun onMicStateChange(open: Boolean)
    fun onSpeakerStateChange(speakerList: List<String?>?, open: Boolean)
    /**
     * An implementation can answer this by passing a fresh token to ZegoGameManager.updateToken.
     */
    fun onTokenWillExpire()
    fun onUnloaded(gameId: String?)
}
