/*
 * A static helper that takes an error listener plus a module, code, reason and message.
 */
package game.bridge;

import com.core.cocos.gamelib.bridge.IGameErrorListener;

public final class GameErrorBridge {
    public static void reportError(IGameErrorListener listener, String module, int code, String reason, String message) {
    }
}
