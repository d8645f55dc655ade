// Stand-in for Mars xlog (com.tencent.mars.xlog): not the real SDK; the appender writes nothing native, it echoes to logcat.
package com.tencent.mars.xlog;

/**
 * A log implementation that prints to logcat rather than to a file. It drops messages below the
 * current level, and drops all of them when console output is off.
 */
public class Xlog implements Log.LogImp {
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int AppednerModeAsync = 0;

    /**
     * Starts at INFO, so debug messages are dropped until appenderOpen sets a lower level.
     */
    private static int level = LEVEL_INFO;
    private static boolean consoleOpen = true;
    private static long maxFileSize;
    private static long maxAliveTime;

    public static void appenderOpen(int lvl, int mode, String cacheDir, String logDir, String prefix, int cacheDays, String pubKey) {
        level = lvl;
    }

    public static void setConsoleLogOpen(boolean open) { consoleOpen = open; }

    public static void setMaxFileSize(long size) { maxFileSize = size; }

    public static void setMaxAliveTime(long seconds) { maxAliveTime = seconds; }

    @Override
    public void log(int lvl, String tag, String msg) {
        if (!consoleOpen || lvl < level) return;
        // Maps the four levels onto logcat priorities; any other value, such as 0 or 5, logs as
        // ERROR. A null tag prints as an empty tag and a null message as "null".
        android.util.Log.println(lvl == LEVEL_DEBUG ? android.util.Log.DEBUG : lvl == LEVEL_INFO ? android.util.Log.INFO
                : lvl == LEVEL_WARNING ? android.util.Log.WARN : android.util.Log.ERROR, tag == null ? "" : tag, String.valueOf(msg));
    }

    /**
     * Nothing is buffered, so flushing and closing have no work to do.
     */
    @Override
    public void appenderFlush(boolean isSync) {}

    @Override
    public void appenderClose() {}
}
