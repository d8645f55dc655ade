/*
 * Holds the string constants shared by the native-to-Cocos bridge: the single JSB method name used
 * for outbound calls, the three category names the router listens on, the PL_ message types that
 * arrive from Cocos and the GC_ types sent back. Each value is compared with equals or used as a
 * switch label, so it must match the script side character for character.
 */
package com.core.cocos.gamelib.bridge;

/**
 * 桥接常量定义
 */
public final class BridgeConstants {

    /**
     * The private constructor keeps the class from being instantiated; it only holds static
     * constants.
     */
    private BridgeConstants() {}

    // =============================================
    // JSB 方法名
    // =============================================
    public static final String NATIVE_TO_COCOS = "NativeToCocos";

    // =============================================
    // 事件类别
    // =============================================
    public static final String CATEGORY_GAME_STATE = "GameState";
    /**
     * The three category names are registered as listener keys in attach and removed by the same
     * keys in detach, so each name maps to one callback.
     */
    public static final String CATEGORY_GAME_EVENT = "GameEvent";
    public static final String CATEGORY_GAME_ERROR = "GameError";

    // =============================================
    // PlayerLibary 事件 type（Cocos → Native）
    // =============================================
    public static final String PL_LOADING = "PL_Loading";
    /**
     * PL_Launch arriving on the GameState category marks the Cocos script as ready and releases
     * queued outbound messages.
     */
    public static final String PL_LAUNCH = "PL_Launch";
    public static final String PL_LOADED = "PL_Loaded";
    /**
     * The lowercase e in the value is part of the wire string; the router forwards this type's raw
     * JSON to the error listener instead of the event listener.
     */
    public static final String PL_LOAD_ERROR = "PL_Loaderror";
    public static final String PL_PREPARE = "PL_Prepare";
    public static final String PL_GAMING = "PL_Gaming";
    public static final String PL_VIBRATE = "PL_Vibrate";
    public static final String PL_END = "PL_End";
    public static final String PL_PLAY_MUSIC = "PL_PlayMusic";
    public static final String PL_STOP_MUSIC = "PL_StopMusic";
    public static final String PL_PLAY_EFFECT = "PL_PlayEffect";
    public static final String PL_STOP_EFFECT = "PL_StopEffect";
    public static final String PL_NATIVE_EVENT = "PL_NativeEvent";
    public static final String PL_LOG = "PL_Log";
    public static final String PL_COLLECT_LOG = "PL_CollectLog";
    public static final String PL_GAME_STAGE = "PL_GameStage";
    public static final String PL_EXIT_GAME = "PL_ExitGame";
    public static final String PL_GET_USER_INFO = "PL_GetUserInfo";
    public static final String PL_GET_ROOM_INFO = "PL_GetRoomInfo";
    public static final String PL_GET_GAME_ROUND_INFO = "PL_GetGameRoundInfo";
    public static final String PL_PLAYER_JOIN_TEAM = "PL_PlayerJoinTeam";
    /**
     * Unlike the other PL_ types, this one is matched only in the GameError category handler.
     */
    public static final String PL_PLAYER_JOIN_TEAM_ERROR = "PL_PlayerJoinTeamError";
    public static final String PL_PLAYER_QUIT_TEAM = "PL_PlayerQuitTeam";
    public static final String PL_OPEN_PLAYER_INFO = "PL_OpenPlayerInfo";
    public static final String PL_REMATCH_GAME = "PL_RematchGame";

    // =============================================
    // Native → Cocos 回调 type
    // =============================================
    public static final String GC_EVENT = "GC_Event";
    public static final String GC_EXIT_GAME = "GC_ExitGame";
    /**
     * The Back types are reply types; the router sends them with the callbackId taken from the
     * matching PL_ request so the script can pair each reply with its request.
     */
    public static final String GC_GET_USER_INFO_BACK = "GC_GetUserInfoBack";
    public static final String GC_GET_ROOM_INFO_BACK = "GC_GetRoomInfoBack";
    public static final String GC_GET_GAME_ROUND_INFO_BACK = "GC_GetGameRoundInfoBack";
    public static final String GC_PLAYER_JOIN_TEAM_BACK = "GC_PlayerJoinTeamBack";
    public static final String GC_PLAYER_QUIT_TEAM_BACK = "GC_PlayerQuitTeamBack";
    public static final String GC_EXIT_GAME_BACK = "GC_ExitGameBack";
    public static final String GC_REMATCH_GAME_BACK = "GC_RematchGameBack";

    // =============================================
    // Native → Cocos 业务事件
    // =============================================
    public static final String GC_SHOW_RTC_EFFECT = "GC_ShowRTCEffect";

    // =============================================
    // Page Event（页面生命周期）
    // =============================================
    public static final String GC_PAGE_EVENT = "GC_PageEvent";
    public static final String PAGE_EVENT_SHOW = "show_game";
    public static final String PAGE_EVENT_HIDE = "hide_game";
}
