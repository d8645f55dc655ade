// Stand-in for the ZEGO mini game engine SDK (im.zego.minigameengine): not the real SDK; it loads no game.
package im.zego.minigameengine;

import java.util.List;

/**
 * Receives the mini game engine's events once it is passed to
 * ZegoMiniGameEngine.setGameEngineHandler.
 */
public interface IZegoGameEngineHandler {
    void onGameLoadStateUpdate(ZegoGameLoadState loadState);
    void onGameStateUpdate(ZegoGameState gameState);
    /**
     * An overload of the previous method that also carries an int index.
     */
    void onGameStateUpdate(ZegoGameState gameState, int index);
    void onPlayerStateUpdate(ZegoGamePlayerState state);
    /**
     * The request is answered through callback, whose only method is onSuccess.
     */
    void onGameActionRequest(int actionId, String message, IZegoGameActionCallback callback);
    void onActionEventUpdate(int actionId, String message);
    void onChargeRequire(String message);
    void onGameError(int errorCode, String message);
    void onGameResult(String resultJson);
    void onGameSoundPlay(String soundName, boolean loop, String soundPath, boolean sync, int mode);
    void onGameSoundVolumeChange(String soundName, int volume);
    void onUnloaded(String gameID);
    void onMicStateChange(boolean open);
    void onSpeakerStateChange(List<String> speakerList, boolean open);
    void onTokenWillExpire();
    /**
     * The fifteen other methods are void; this one returns a ZegoGameRobotConfig for botGameId.
     */
    ZegoGameRobotConfig onRobotConfigRequire(String botGameId);
}
