package com.core.cocos.gamelib.interfaces;

/** Told when the native game runtime broke beyond repair in this process. */
public interface IGameFatalErrorListener {
    void onFatalError(String message);
}
