/*
 * Routes messages between native Android code and a Cocos script through a JSB bridge. attach
 * registers one callback per category (GameState, GameEvent, GameError); each callback parses the
 * incoming JSON into a NativeMessage on the calling thread and posts the type-based dispatch to
 * the main looper, where listeners, the data provider and the vibrator are called. Outbound
 * replies go through sendToCocos, which queues envelopes in a bounded FIFO until the first
 * PL_Launch or any GameEvent or GameError marks the script ready, then flushes them in order.
 * detach unregisters the callbacks and resets readiness and the queue, so each attach starts a
 * fresh session.
 */
package com.core.cocos.gamelib.bridge;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.cocos.lib.JsbBridgeWrapper;
import com.core.cocos.gamelib.TTGameCaller;
import com.core.cocos.gamelib.util.GameLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 原生 ⇄ Cocos 桥接层
 *
 * 监听三个独立 category 回调，解析为 NativeMessage 后分发到上层：
 * - GameState → IGameEventListener（生命周期）
 * - GameEvent → IGameEventListener / IGameProvider（业务事件）
 * - GameError → IGameErrorListener（插件错误）
 *
 * <p>{@link #attach()} 注册 GameState / GameEvent / GameError 三 category；{@link #detach()} 反向注销。
 */
public class NativeBridgeRouter {

    private static final String TAG = "NativeBridgeRouter";

    /**
     * Set once per attached session by markCocosScriptReady and cleared by attach and detach; it
     * is written under the instance lock but is volatile so the getter can read it without
     * locking.
     */
    private volatile boolean cocosScriptReady = false;

    /**
     * Cap on queued outbound envelopes; the 65th send before readiness evicts the oldest one.
     */
    private static final int MAX_PENDING_OUTBOUND = 64;

    /**
     * Guarded by this; holds serialized envelopes in send order until the script is ready.
     */
    private final ArrayDeque<OutboundEnvelope> pendingOutbound = new ArrayDeque<>();

    /**
     * Pairs the serialized envelope with its type so queued messages can still be named in logs
     * after serialization.
     */
    public static final class OutboundEnvelope {
        public final String type;
        public final String envelope;

        public OutboundEnvelope(String type, String envelope) {
            this.type = type;
            this.envelope = envelope;
        }
    }

    /**
     * Every listener callback and error notification is posted here, so host code runs on the main
     * thread whatever thread the JSB callback arrives on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the application context weakly; handleVibrate skips vibration without error when it is
     * empty.
     */
    private WeakReference<Context> contextRef = new WeakReference<>(null);

    private IGameEventListener eventListener;
    private IGameErrorListener errorListener;
    private IGameProvider provider;

    private boolean attached = false;

    // ============== 三个 category 监听闭包 ==============
    private final JsbBridgeWrapper.OnScriptEventListener stateListener =
            js -> onGameState(js);

    /**
     * The three lambdas are created once per router and forward to the category handlers below.
     */
    private final JsbBridgeWrapper.OnScriptEventListener eventListenerCb =
            js -> onGameEvent(js);

    private final JsbBridgeWrapper.OnScriptEventListener errorListenerCb =
            js -> onGameErrorCategory(js);

    // =============================================
    // Public API
    // =============================================

    public NativeBridgeRouter() {
    }

    /**
     * 注册三个 category 回调。
     *
     * <p>可重复调用但仅首次生效，避免重复注册导致双投。
     */
    public synchronized void attach() {
        if (attached) return;
        // 重置脚本就绪状态与待发队列
        cocosScriptReady = false;
        // Anything queued before attach, including sends made while detached, is discarded here.
        pendingOutbound.clear();
        TTGameCaller caller = TTGameCaller.getInstance();
        caller.addListener(BridgeConstants.CATEGORY_GAME_STATE, stateListener);
        caller.addListener(BridgeConstants.CATEGORY_GAME_EVENT, eventListenerCb);
        caller.addListener(BridgeConstants.CATEGORY_GAME_ERROR, errorListenerCb);
        attached = true;
        GameLogger.i(TAG, "bridge attached");
    }

    /**
     * 注销三个 category 回调。
     */
    public synchronized void detach() {
        if (!attached) return;
        TTGameCaller caller = TTGameCaller.getInstance();
        caller.removeListener(BridgeConstants.CATEGORY_GAME_STATE);
        caller.removeListener(BridgeConstants.CATEGORY_GAME_EVENT);
        caller.removeListener(BridgeConstants.CATEGORY_GAME_ERROR);
        attached = false;
        // Clearing readiness means a later attach waits for a new PL_Launch or upstream event
        // before sending directly again.
        cocosScriptReady = false;
        pendingOutbound.clear();
        GameLogger.i(TAG, "bridge detached");
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean isCocosScriptReady() {
        return cocosScriptReady;
    }

    public void setEventListener(IGameEventListener listener) {
        this.eventListener = listener;
    }

    public void setErrorListener(IGameErrorListener listener) {
        this.errorListener = listener;
    }

    public void setProvider(IGameProvider provider) {
        this.provider = provider;
    }

    public IGameEventListener getEventListener() { return eventListener; }
    public IGameErrorListener getErrorListener() { return errorListener; }
    public IGameProvider getProvider() { return provider; }

    public void setContext(Context context) {
        // Only the application context is kept, so an Activity passed in is not referenced;
        // passing null clears the reference.
        this.contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null);
    }

    // =============================================
    // 下行发送：Native → Cocos
    // =============================================

    /**
     * 主动发送消息到 Cocos
     *
     * <p>cocos 脚本就绪之前，消息不直接投递，而是压入有界 FIFO（满时丢弃最旧的），就绪后统一冲刷。
     *
     * @param type    消息类型（如 {@link BridgeConstants#GC_EVENT}）
     * @param data    消息体（{@link JSONObject} / {@link java.util.Map} / 任意可 JSON 序列化对象）
     * @param callbackId 与收上行事件的 callbackId 配对
     */
    public void sendToCocos(String type, Object data, int callbackId) {
        // Serialization happens before taking the lock, so a failure is reported via notifyError
        // and nothing is queued or sent.
        String envelope;
        try {
            envelope = NativeMessage.toEnvelope(type, data, callbackId);
        } catch (Exception e) {
            GameLogger.e(TAG, "sendToCocos serialize failed: " + e.getMessage());
            notifyError(-1, "sendToCocos serialize failed", e);
            return;
        }
        synchronized (this) {
            if (!cocosScriptReady) {
                // With 64 envelopes already waiting, the oldest is removed before the new one is
                // appended, keeping the queue at 64.
                if (pendingOutbound.size() >= MAX_PENDING_OUTBOUND) {
                    OutboundEnvelope drop = pendingOutbound.pollFirst();
                    GameLogger.i(TAG, "pending outbound overflow, drop oldest: "
                            + (drop != null ? drop.type : "?"));
                }
                pendingOutbound.addLast(new OutboundEnvelope(type, envelope));
                GameLogger.d(TAG, "NativeToCocos queued (script not ready): type=" + type
                        + " pending=" + pendingOutbound.size());
                return;
            }
        }
        // Once ready, the call into the bridge is made outside the lock.
        dispatchEnvelope(type, envelope);
    }

    // =============================================
    // Internal dispatch
    // =============================================

    private void markCocosScriptReady() {
        // Flips readiness once per session and moves the queued envelopes into a local copy under
        // the lock, then sends them in FIFO order after releasing it; later calls return at the
        // readiness check.
        ArrayDeque<OutboundEnvelope> snapshot = null;
        synchronized (this) {
            if (cocosScriptReady) return;
            cocosScriptReady = true;
            GameLogger.i(TAG, "cocos script ready, flush pending=" + pendingOutbound.size());
            if (!pendingOutbound.isEmpty()) {
                snapshot = new ArrayDeque<>(pendingOutbound);
                pendingOutbound.clear();
            }
        }
        if (snapshot != null) {
            for (OutboundEnvelope e : snapshot) {
                dispatchEnvelope(e.type, e.envelope);
            }
        }
    }

    /**
     * Sends one serialized envelope through the NativeToCocos JSB method; a failure is logged with
     * its type and reported to the error listener, and the envelope is not retried.
     */
    private void dispatchEnvelope(String type, String envelope) {
        try {
            GameLogger.d(TAG, "NativeToCocos: " + envelope);
            TTGameCaller.getInstance().callMethod(BridgeConstants.NATIVE_TO_COCOS, envelope);
        } catch (Exception e) {
            GameLogger.e(TAG, "sendToCocos failed type=" + type + ": " + e.getMessage());
            notifyError(-1, "sendToCocos failed", e);
        }
    }

    private void onGameState(String successInfo) {
        GameLogger.d(TAG, "GameState: " + successInfo);
        try {
            // Parsing and the readiness check run on the JSB callback thread, so the queue is
            // flushed before the posted dispatch invokes onGameLaunch.
            NativeMessage msg = NativeMessage.parse(successInfo);
            // 收到 PL_Launch 即认定 cocos 脚本已挂载，冲刷 pending
            if (BridgeConstants.PL_LAUNCH.equals(msg.type)) {
                markCocosScriptReady();
            }
            mainHandler.post(() -> dispatchGameState(msg));
        } catch (Exception e) {
            GameLogger.e(TAG, "parse GameState failed: " + e.getMessage());
            notifyError(-1, "parse GameState failed", e);
        }
    }

    private void onGameEvent(String eventInfo) {
        // 只要 cocos 侧有上行事件回来，脚本已挂载，顺手冲刷兜底
        markCocosScriptReady();
        GameLogger.d(TAG, "GameEvent: " + eventInfo);
        // 业务层拦截点：宿主返回 true 即代表事件已被消费，不再进入后续 dispatch 分支。
        IGameEventListener listener = eventListener;
        // The interceptor runs on the JSB callback thread before parsing, with the raw string or
        // an empty string for null; returning true skips parsing and dispatch, but readiness has
        // already been marked above.
        if (listener != null && listener.onInterceptEvent(eventInfo != null ? eventInfo : "")) {
            GameLogger.d(TAG, "GameEvent intercepted by host");
            return;
        }
        try {
            NativeMessage msg = NativeMessage.parse(eventInfo);
            mainHandler.post(() -> dispatchGameEvent(msg));
        } catch (Exception e) {
            GameLogger.e(TAG, "parse GameEvent failed: " + e.getMessage());
            notifyError(-1, "parse GameEvent failed", e);
        }
    }

    private void onGameErrorCategory(String errorMsg) {
        // Any upstream error also shows the script is loaded, so readiness is marked before
        // parsing.
        markCocosScriptReady();
        GameLogger.d(TAG, "GameError: " + errorMsg);
        try {
            NativeMessage msg = NativeMessage.parse(errorMsg);
            mainHandler.post(() -> dispatchGameError(msg));
        } catch (Exception e) {
            GameLogger.e(TAG, "parse GameError failed: " + e.getMessage());
            notifyError(-1, "parse GameError failed", e);
        }
    }

    // =============================================
    // GameState 分发
    // =============================================

    private void dispatchGameState(NativeMessage msg) {
        IGameEventListener listener = eventListener;
        // Each lifecycle type maps to one listener method and is dropped when no event listener is
        // set; unknown types are only logged.
        switch (msg.type) {
            case BridgeConstants.PL_LOADING:
                if (listener != null) listener.onGameLoading();
                break;
            case BridgeConstants.PL_LAUNCH:
                if (listener != null) listener.onGameLaunch();
                break;
            case BridgeConstants.PL_LOADED:
                if (listener != null) listener.onGameLoaded();
                break;
            // A load error has no listener method of its own: the whole raw JSON becomes the
            // message of a code -1 onGameError call.
            case BridgeConstants.PL_LOAD_ERROR:
                // PL_Loaderror 交给 errorListener
                notifyError(-1, msg.rawJson, null);
                break;
            case BridgeConstants.PL_PREPARE:
                if (listener != null) listener.onGamePrepare();
                break;
            case BridgeConstants.PL_GAMING:
                if (listener != null) listener.onGamePlaying();
                break;
            case BridgeConstants.PL_END:
                if (listener != null) listener.onGameEnd();
                break;
            default:
                GameLogger.d(TAG, "unhandled GameState: " + msg.type);
        }
    }

    // =============================================
    // GameEvent 分发
    // =============================================

    private void dispatchGameEvent(NativeMessage msg) {
        IGameEventListener listener = eventListener;
        JSONObject d = msg.data;
        int cb = msg.callbackId;
        // For request types the reply to Cocos is sent before the listener is told, so the reply
        // does not depend on a listener being set.
        switch (msg.type) {
            case BridgeConstants.PL_GET_USER_INFO:
                handleGetUserInfo(cb);
                if (listener != null) listener.onGetUserInfo(cb);
                break;

            case BridgeConstants.PL_GET_ROOM_INFO:
                handleGetRoomInfo(cb);
                if (listener != null) listener.onGetRoomInfo(cb);
                break;

            // Missing data or missing keys become empty strings rather than null.
            case BridgeConstants.PL_GAME_STAGE:
                if (listener != null) {
                    listener.onGameStage(
                            d != null ? d.optString("event", "") : "",
                            d != null ? d.optString("eventData", "") : "");
                }
                break;

            case BridgeConstants.PL_PLAY_MUSIC:
            case BridgeConstants.PL_STOP_MUSIC:
                // Play and stop share one callback: loop is true only when the loop value reads as
                // the string true, and the last argument is true for PL_PlayMusic and false for
                // PL_StopMusic; for example {"url":"a.mp3","loop":"true"} on PL_StopMusic gives
                // (a.mp3, true, false).
                if (listener != null) {
                    listener.onPlayMusic(
                            d != null ? d.optString("url", "") : "",
                            "true".equals(d != null ? d.optString("loop", "") : ""),
                            BridgeConstants.PL_PLAY_MUSIC.equals(msg.type));
                }
                break;

            case BridgeConstants.PL_PLAY_EFFECT:
            case BridgeConstants.PL_STOP_EFFECT:
                if (listener != null) {
                    listener.onPlayEffect(
                            d != null ? d.optString("url", "") : "",
                            "true".equals(d != null ? d.optString("loop", "") : ""),
                            BridgeConstants.PL_PLAY_EFFECT.equals(msg.type));
                }
                break;

            case BridgeConstants.PL_EXIT_GAME:
                // Exit is always acknowledged with {"result":true} and the request's callbackId,
                // before the host handles the exit.
                sendResultBack(BridgeConstants.GC_EXIT_GAME_BACK, true, null, cb);
                if (listener != null) listener.onExitGame(cb);
                break;

            // Round info is answered only through the provider; no listener method is called for
            // this type.
            case BridgeConstants.PL_GET_GAME_ROUND_INFO:
                handleGetGameRoundInfo(cb);
                break;

            case BridgeConstants.PL_PLAYER_JOIN_TEAM: {
                // Tries userId first and falls back to id, e.g. {"userId":"","id":"7"} yields 7;
                // with neither present the listener receives an empty string.
                String userId = firstNonEmpty(d, "userId", "id");
                sendResultBack(BridgeConstants.GC_PLAYER_JOIN_TEAM_BACK, true, null, cb);
                if (listener != null) listener.onPlayerJoinTeam(userId, cb);
                break;
            }

            case BridgeConstants.PL_PLAYER_QUIT_TEAM: {
                String userId = firstNonEmpty(d, "userId", "id");
                sendResultBack(BridgeConstants.GC_PLAYER_QUIT_TEAM_BACK, true, null, cb);
                if (listener != null) listener.onPlayerQuitTeam(userId, cb);
                break;
            }

            case BridgeConstants.PL_OPEN_PLAYER_INFO: {
                String userId = firstNonEmpty(d, "userId");
                // When userId is absent or empty, the id inside a nested member object is used,
                // e.g. {"member":{"id":"9"}} gives 9.
                if (userId.isEmpty() && d != null) {
                    JSONObject member = d.optJSONObject("member");
                    if (member != null) userId = member.optString("id", "");
                }
                if (listener != null) listener.onOpenPlayerInfo(userId);
                break;
            }

            case BridgeConstants.PL_REMATCH_GAME:
                sendResultBack(BridgeConstants.GC_REMATCH_GAME_BACK, true, null, cb);
                if (listener != null) listener.onRematchGame(cb);
                break;

            // Vibration needs no listener; it runs directly with the data object.
            case BridgeConstants.PL_VIBRATE:
                handleVibrate(d);
                break;

            // These types are only logged with their data; nothing is forwarded.
            case BridgeConstants.PL_LOG:
            case BridgeConstants.PL_NATIVE_EVENT:
            case BridgeConstants.PL_COLLECT_LOG:
                GameLogger.d(TAG, msg.type + " data=" + d);
                break;

            default:
                GameLogger.d(TAG, "unhandled GameEvent: " + msg.type);
        }
    }

    // =============================================
    // GameError 分发
    // =============================================

    private void dispatchGameError(NativeMessage msg) {
        // Only PL_PlayerJoinTeamError is handled; it reads id, code (0 when missing), error and an
        // optional data object, which is passed on as a JSON string or null.
        if (BridgeConstants.PL_PLAYER_JOIN_TEAM_ERROR.equals(msg.type)) {
            JSONObject d = msg.data;
            String userId = d != null ? d.optString("id", "") : "";
            int code = d != null ? d.optInt("code", 0) : 0;
            String err = d != null ? d.optString("error", "") : "";
            String dataStr = d != null && d.optJSONObject("data") != null
                    ? d.optJSONObject("data").toString() : null;
            IGameErrorListener listener = errorListener;
            if (listener != null) {
                // The specific callback runs first, then the generic onGameError with the same
                // code and message; both run directly on the main thread since this method is
                // itself posted there.
                listener.onPlayerJoinTeamError(userId, code, err, dataStr);
                // 同时也走通用错误回调，便于业务层统一处理
                listener.onGameError(code, err, null);
            }
        } else {
            GameLogger.d(TAG, "unhandled GameError: " + msg.type);
        }
    }

    // =============================================
    // 内部：Provider 取数 + sendToCocos
    // =============================================

    private void handleGetUserInfo(int cb) {
        // Unlike the room and round handlers, a missing provider or null map here is also reported
        // to the error listener, not only logged.
        IGameProvider p = provider;
        if (p == null) {
            GameLogger.e(TAG, "IGameProvider not set");
            notifyError(-1, "IGameProvider not set", null);
            return;
        }
        HashMap<String, Object> info = p.getUserInfo();
        if (info == null) {
            GameLogger.e(TAG, "user info is null");
            notifyError(-1, "user info is null", null);
            return;
        }
        try {
            sendToCocos(BridgeConstants.GC_GET_USER_INFO_BACK, NativeMessage.mapToJson(info), cb);
        } catch (Exception e) {
            notifyError(-1, "send user info failed", e);
        }
    }

    /**
     * Room info is fetched from the provider at request time; a missing provider or null map is
     * only logged and Cocos gets no reply for that callbackId.
     */
    private void handleGetRoomInfo(int cb) {
        IGameProvider p = provider;
        if (p == null) {
            GameLogger.e(TAG, "IGameProvider not set");
            return;
        }
        HashMap<String, Object> info = p.getRoomInfo();
        if (info == null) {
            GameLogger.e(TAG, "room info is null");
            return;
        }
        try {
            sendToCocos(BridgeConstants.GC_GET_ROOM_INFO_BACK, NativeMessage.mapToJson(info), cb);
        } catch (Exception e) {
            notifyError(-1, "send room info failed", e);
        }
    }

    /**
     * Same shape as handleGetRoomInfo, replying with the round info type.
     */
    private void handleGetGameRoundInfo(int cb) {
        IGameProvider p = provider;
        if (p == null) {
            GameLogger.e(TAG, "IGameProvider not set");
            return;
        }
        HashMap<String, Object> info = p.getGameRoundInfo();
        if (info == null) {
            GameLogger.e(TAG, "game round info is null");
            return;
        }
        try {
            sendToCocos(BridgeConstants.GC_GET_GAME_ROUND_INFO_BACK, NativeMessage.mapToJson(info), cb);
        } catch (Exception e) {
            notifyError(-1, "send game round info failed", e);
        }
    }

    private void handleVibrate(JSONObject d) {
        Context ctx = contextRef.get();
        if (ctx == null) return;
        // Defaults are 200 ms and amplitude level 1; each value is read as a string, and a value
        // that fails to parse, such as 12.5 or abc, keeps its default.
        long duration = 200L;
        int amplitude = 1;
        if (d != null) {
            try { duration = Long.parseLong(d.optString("duration", "200")); } catch (NumberFormatException ignore) {}
            try { amplitude = Integer.parseInt(d.optString("amplitude", "1")); } catch (NumberFormatException ignore) {}
        }
        try {
            // API 31 and above goes through VibratorManager's default vibrator, API 26 to 30 uses
            // Vibrator with a one-shot effect, and older versions get a plain duration-only
            // vibration without amplitude.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vm = (VibratorManager) ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                if (vm != null) {
                    Vibrator vibrator = vm.getDefaultVibrator();
                    // The level is scaled by 50 and clamped to 1..255: level 1 gives 50, level 3
                    // gives 150, level 6 gives 300 clamped to 255, and 0 or a negative level gives
                    // 1.
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, Math.max(1, Math.min(255, amplitude * 50))));
                }
            } else {
                Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(duration, Math.max(1, Math.min(255, amplitude * 50))));
                    } else {
                        vibrator.vibrate(duration);
                    }
                }
            }
        } catch (Exception e) {
            GameLogger.e(TAG, "vibrate failed: " + e.getMessage());
        }
    }

    /**
     * Builds {"result":...} and adds errorMsg only when it is non-empty; every caller in this
     * class passes true and null, so replies carry only result. The body goes through sendToCocos
     * and is queued like any other envelope before readiness.
     */
    private void sendResultBack(String type, boolean result, String errorMsg, int cb) {
        try {
            JSONObject body = new JSONObject();
            body.put("result", result);
            if (errorMsg != null && !errorMsg.isEmpty()) {
                body.put("errorMsg", errorMsg);
            }
            sendToCocos(type, body, cb);
        } catch (Exception e) {
            notifyError(-1, "send result back failed", e);
        }
    }

    /**
     * Captures the current error listener and posts the call to the main thread; with no listener
     * set the error is dropped.
     */
    private void notifyError(int code, String errorMsg, Throwable cause) {
        IGameErrorListener l = errorListener;
        if (l != null) {
            mainHandler.post(() -> l.onGameError(code, errorMsg, cause));
        }
    }

    /**
     * Returns the first key whose value is a non-empty string, in argument order, or an empty
     * string when the object is null or no key matches; it never returns null.
     */
    private static String firstNonEmpty(JSONObject d, String... keys) {
        if (d == null || keys == null) return "";
        for (String k : keys) {
            String v = d.optString(k, "");
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }
}
