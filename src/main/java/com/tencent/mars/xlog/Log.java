// Stand-in for Mars xlog (com.tencent.mars.xlog): not the real SDK; only the members callers use.
package com.tencent.mars.xlog;

/**
 * A static front that forwards each call to the implementation set through setLogImp. Until one is
 * set, or after null is set, every call does nothing.
 */
public class Log {
    public interface LogImp {
        void log(int level, String tag, String msg);
        void appenderFlush(boolean isSync);
        void appenderClose();
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) { logImp = imp; }

    public static void appenderFlush(boolean isSync) { if (logImp != null) logImp.appenderFlush(isSync); }

    public static void appenderClose() { if (logImp != null) logImp.appenderClose(); }

    /**
     * Each level method tags the message with its Xlog level constant, from 1 for debug up to 4
     * for error.
     */
    public static void d(String tag, String msg) { if (logImp != null) logImp.log(Xlog.LEVEL_DEBUG, tag, msg); }

    public static void i(String tag, String msg) { if (logImp != null) logImp.log(Xlog.LEVEL_INFO, tag, msg); }

    public static void w(String tag, String msg) { if (logImp != null) logImp.log(Xlog.LEVEL_WARNING, tag, msg); }

    public static void e(String tag, String msg) { if (logImp != null) logImp.log(Xlog.LEVEL_ERROR, tag, msg); }
}
