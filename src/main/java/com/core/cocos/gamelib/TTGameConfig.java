package com.core.cocos.gamelib;

/** Options for loading a game through TTGameLoader. */
public class TTGameConfig {
    private boolean debug;

    public void setDebug(boolean debug) { this.debug = debug; }
}
