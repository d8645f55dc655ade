package com.core.cocos.gamelib.interfaces;

/** What the game script reports while a game loads and runs; arg is the script's payload. */
public interface IGameLoadProcess {
    void onGameLoadSuccess(String arg);
    void onGameLoadFailed(String arg);
    void onGameDownloadFailed(String arg);
    void onGameLaunchSuccess(String arg);
    void onGameLaunchFailed(String arg);
    void onGameEnd(String arg);
}
