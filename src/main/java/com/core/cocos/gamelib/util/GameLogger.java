package com.core.cocos.gamelib.util;

import logging.Logger2;

/** The game library's log lines, through the app's logger. */
public final class GameLogger {
    private GameLogger() {}

    public static void d(String tag, String msg) { Logger2.d(tag, msg); }
    public static void i(String tag, String msg) { Logger2.i(tag, msg); }
    public static void e(String tag, String msg) { Logger2.e(tag, msg); }
}
