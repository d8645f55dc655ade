/*
 * Wraps the JsbBridgeWrapper singleton as a singleton of its own, for registering listeners on
 * events raised by the game script and for sending events back to it. Both callMethod forms
 * silently drop the event once TTGameLoader reports the native runtime broken. Listener add and
 * remove calls always pass straight through.
 */
package com.core.cocos.gamelib;

import com.cocos.lib.JsbBridgeWrapper;

public class TTGameCaller {
    private static TTGameCaller instance;
    /**
     * Bound to the JsbBridgeWrapper singleton in the constructor. Every method delegates to it.
     */
    private JsbBridgeWrapper jsb;

    public static TTGameCaller getInstance() {
        if (instance == null) {
            instance = new TTGameCaller();
        }
        return instance;
    }

    public TTGameCaller() {
        jsb = JsbBridgeWrapper.getInstance();
    }

    public void addListener(String eventName, JsbBridgeWrapper.OnScriptEventListener listener) {
        jsb.addScriptEventListener(eventName, listener);
    }

    public void callMethod(String eventName, String arg) {
        if (TTGameLoader.getInstance().isNativeRuntimeBroken()) {
            return;
        }
        jsb.dispatchEventToScript(eventName, arg);
    }

    public void removeAllListeners() {
        jsb.removeAllListeners();
    }

    public void removeListener(String name) {
        jsb.removeAllListenersForEvent(name);
    }

    // single arg
    public void callMethod(String eventName) {
        if (TTGameLoader.getInstance().isNativeRuntimeBroken()) {
            return;
        }
        jsb.dispatchEventToScript(eventName);
    }
}
