package com.core.cocos.gamelib.bridge;

/**
 * 游戏事件回调
 */
public interface IGameEventListener {

    // ===== PL_Loading / PL_Launch / PL_Loaded / PL_Prepare / PL_Gaming / PL_End =====
    void onGameLoading();
    /**
     * By the time this runs, the router has already marked the script ready and flushed its queue.
     * Sends made here go straight out unless the bridge was detached in between.
     */
    void onGameLaunch();
    void onGameLoaded();
    void onGamePrepare();
    void onGamePlaying();
    void onGameEnd();

    // ===== PL_GetUserInfo =====
    void onGetUserInfo(int callbackId);

    // ===== PL_GetRoomInfo =====
    void onGetRoomInfo(int callbackId);

    // ===== PL_GameStage =====
    void onGameStage(String event, String eventData);

    // ===== PL_ExitGame =====
    void onExitGame(int callbackId);

    // ===== PL_PlayerJoinTeam =====
    void onPlayerJoinTeam(String userId, int callbackId);

    // ===== PL_PlayerQuitTeam =====
    void onPlayerQuitTeam(String userId, int callbackId);

    // ===== PL_RematchGame =====
    void onRematchGame(int callbackId);

    // ===== PL_PlayMusic / PL_StopMusic =====
    void onPlayMusic(String url, boolean loop, boolean on);

    // ===== PL_PlayEffect / PL_StopEffect =====
    void onPlayEffect(String url, boolean loop, boolean on);

    // ===== PL_OpenPlayerInfo =====
    void onOpenPlayerInfo(String userId);

    /**
     * 业务层拦截点：每条 GameEvent 进入分派前，先交给宿主判定。
     *
     * <p>返回 true 表示事件已被消费，Router 不再进入后续分派分支。
     */
    boolean onInterceptEvent(String raw);
}
