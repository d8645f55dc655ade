/*
 * Wraps one NativeBridgeRouter behind a lazily created process-wide instance, and passes attach,
 * detach, the provider and the listeners straight through to it. Custom events send the caller's
 * event, data and type as they are. The preset methods build a JSONObject payload and send it with
 * type 0 under a fixed name: GC_Event, GC_ExitGame or GC_PageEvent. attach gives the router its
 * context before attaching it.
 */
package com.core.cocos.gamelib;

import android.content.Context;

import com.core.cocos.gamelib.bridge.IGameErrorListener;
import com.core.cocos.gamelib.bridge.IGameEventListener;
import com.core.cocos.gamelib.bridge.IGameProvider;
import com.core.cocos.gamelib.bridge.NativeBridgeRouter;
import com.core.cocos.gamelib.util.GameLogger;

import org.json.JSONObject;

/**
 * 游戏 Host ↔ Native 通信总线，所有消息经 {@link NativeBridgeRouter} 转发。
 *
 * 通过 {@link #getInstance()} 拿单例，{@link #attach(Context)} 挂接，
 * {@link #setProvider}/{@link #setEventListener}/{@link #setErrorListener} 注入业务实现。
 */
public class TTGameBridge {
    private static final String TAG = "TTGameBridge";

    private final NativeBridgeRouter router;
    private static TTGameBridge instance = null;

    private TTGameBridge() {
        router = new NativeBridgeRouter();
    }

    /**
     * The lock is taken only while instance is still null. The second check inside stops two
     * threads that both saw null from building two bridges.
     */
    public static TTGameBridge getInstance() {
        if (instance == null) {
            synchronized (TTGameBridge.class) {
                if (instance == null) {
                    instance = new TTGameBridge();
                }
            }
        }
        return instance;
    }

    public void attach(Context context) {
        // The context is set before router.attach runs.
        router.setContext(context);
        router.attach();
    }

    public void detach() {
        router.detach();
    }

    public boolean isAttached() {
        return router.isAttached();
    }

    // ==================== 事件监听 ====================

    public void setEventListener(IGameEventListener listener) {
        router.setEventListener(listener);
    }

    public IGameEventListener getEventListener() {
        return router.getEventListener();
    }

    public void setProvider(IGameProvider provider) {
        router.setProvider(provider);
    }

    public IGameProvider getProvider() {
        return router.getProvider();
    }

    public void setErrorListener(IGameErrorListener listener) {
        router.setErrorListener(listener);
    }

    // ==================== 自定义事件 ====================

    /** 发送自定义事件给 Native。 */
    public void sendCustomEvent(String event, String data, int type) {
        router.sendToCocos(event, data, type);
    }

    public void sendCustomEvent(String event, String data) {
        // Type defaults to 0. The one-argument form below also sends null data.
        sendCustomEvent(event, data, 0);
    }

    public void sendCustomEvent(String event) {
        sendCustomEvent(event, null, 0);
    }

    // ==================== 预置事件 ====================

    /**
     * 发送 GC_Event：{"event": event, "info": info}。
     */
    public void sendGcEvent(String event, String info) {
        try {
            JSONObject wrapper = new JSONObject();
            // A null event becomes the empty string, so the event key is always present.
            wrapper.put("event", event == null ? "" : event);
            // info 为空时补 {}；非空则尝试按 JSON 解析，失败时退化为字符串
            if (info == null || info.isEmpty()) {
                wrapper.put("info", new JSONObject());
            } else {
                try {
                    // For example, info {"a":1} is nested as an object, giving
                    // {"event":"x","info":{"a":1}}. Info level_up fails to parse and is sent as
                    // the string "level_up".
                    wrapper.put("info", new JSONObject(info));
                } catch (Exception e) {
                    wrapper.put("info", info);
                }
            }
            router.sendToCocos("GC_Event", wrapper, 0);
        } catch (Exception e) {
            // This catch also covers exceptions thrown by router.sendToCocos; they are logged and
            // never rethrown to the caller.
            GameLogger.e(TAG, "sendGcEvent failed: " + e.getMessage());
        }
    }

    public void sendGcEvent(String event) {
        sendGcEvent(event, null);
    }

    // ==================== GC_ExitGame ====================

    /**
     * 通知 Native 宿主发起了退出游戏。
     */
    public void notifyNativeExitGame() {
        // The payload is an empty JSON object, so Native receives only the event name.
        router.sendToCocos("GC_ExitGame", new JSONObject(), 0);
    }

    /**
     * 通知 Native 当前页可见性变化。
     * visible=true -> "show_game"，visible=false -> "hide_game"。
     */
    public void notifyPageVisible(boolean visible) {
        try {
            JSONObject wrapper = new JSONObject();
            wrapper.put("event", visible ? "show_game" : "hide_game");
            // As with sendGcEvent, errors from building or sending are only logged.
            router.sendToCocos("GC_PageEvent", wrapper, 0);
        } catch (Exception e) {
            GameLogger.e(TAG, "notifyPageVisible failed: " + e.getMessage());
        }
    }
}
