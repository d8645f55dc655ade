/*
 * Static helpers for lifecycle signals (init, start, pause, resume, stop, destroy) and for events
 * that carry an int, a name with an int, or a string. Each helper takes the event listener as its
 * first argument.
 */
package game.bridge;

import com.core.cocos.gamelib.bridge.IGameEventListener;

public final class GameEventBridge {
    public static void sendStart(IGameEventListener listener) {
    }

    public static void sendStop(IGameEventListener listener) {
    }

    public static void sendPause(IGameEventListener listener) {
    }

    public static void sendResume(IGameEventListener listener) {
    }

    public static void sendInit(IGameEventListener listener) {
    }

    public static void sendDestroy(IGameEventListener listener) {
    }

    public static void sendIntEvent(IGameEventListener listener, int eventId) {
    }

    public static void sendValueEvent(IGameEventListener listener, int value) {
    }

    public static void sendNamedEventWithValue(IGameEventListener listener, String name, int value) {
    }

    public static void sendLevelEvent(IGameEventListener listener, int levelId) {
    }

    public static void sendNamedIntEvent(IGameEventListener listener, String name, int value) {
    }

    /**
     * Returns false for any listener and name, so every event name is reported as unsupported.
     */
    public static boolean isEventSupported(IGameEventListener listener, String name) {
        return false;
    }

    public static void sendCodeEvent(IGameEventListener listener, int code) {
    }

    public static void sendStringEvent(IGameEventListener listener, String payload) {
    }
}
