// Stand-in for the ZEGO mini game engine SDK (im.zego.minigameengine): not the real SDK; it loads no game.
package im.zego.minigameengine;

import android.view.ViewGroup;
import java.util.HashMap;

public class ZegoMiniGameEngine {
    public interface ResultCallback { void onResult(int errorCode, String msg); }

    /** The code every init and load answers: the engine is not here. */
    public static final int ERROR_NO_ENGINE = -1;
    private static final ZegoMiniGameEngine INSTANCE = new ZegoMiniGameEngine();
    private IZegoGameEngineHandler handler;

    public static ZegoMiniGameEngine getInstance() { return INSTANCE; }
    public static String getVersion() { return "stand-in"; }
    public void setGameEngineHandler(IZegoGameEngineHandler handler) { this.handler = handler; }
    public void init(long appId, String token, ZegoGameUserInfo userInfo, ResultCallback callback) {
        callback.onResult(ERROR_NO_ENGINE, "mini game engine not available");
    }
    public void setGameContainer(ViewGroup container) {}
    public void loadGame(String gameId, ZegoGameMode mode, HashMap<String, Object> config, ResultCallback callback) {
        callback.onResult(ERROR_NO_ENGINE, "mini game engine not available");
    }
    public void unloadGame(boolean removeFrame) {}
    public void updateToken(String token) {}
    public void unInit() {}
}
