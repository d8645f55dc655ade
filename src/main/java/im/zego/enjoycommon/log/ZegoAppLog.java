// Stand-in for the ZEGO demo common library's logger (im.zego.enjoycommon.log): not the real library; writes to logcat.
package im.zego.enjoycommon.log;

import android.util.Log;

public class ZegoAppLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
