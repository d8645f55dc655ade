// Stand-in for the Cocos engine (com.cocos.lib): not the real SDK; no script engine runs here, so events sent to the script reach nothing.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The native side of the Cocos script bridge: listeners for events the game script sends, by event name. */
public class JsbBridgeWrapper {
    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static JsbBridgeWrapper instance;
    private final HashMap<String, List<OnScriptEventListener>> listeners = new HashMap<>();

    public static synchronized JsbBridgeWrapper getInstance() {
        if (instance == null) instance = new JsbBridgeWrapper();
        return instance;
    }

    public synchronized void addScriptEventListener(String eventName, OnScriptEventListener listener) {
        List<OnScriptEventListener> list = listeners.get(eventName);
        if (list == null) listeners.put(eventName, list = new ArrayList<>());
        list.add(listener);
    }

    public synchronized void removeAllListenersForEvent(String eventName) {
        listeners.remove(eventName);
    }

    public synchronized void removeAllListeners() {
        listeners.clear();
    }

    /** Would hand the event to the game script; without the engine there is no script to receive it. */
    public void dispatchEventToScript(String eventName, String arg) {
    }

    public void dispatchEventToScript(String eventName) {
        dispatchEventToScript(eventName, null);
    }
}
