// Stand-in for the ZEGO copyrighted-music manager (im.zego.ktv.chorus.rtc): not the real SDK; with no RTC engine, init answers the "feature not enabled" code.
package im.zego.ktv.chorus.rtc;

import android.content.Context;

public class ZGKTVCopyrightedMusicManager {
    public interface InitCallback {
        void onInitResult(int errorCode);
    }

    private static final ZGKTVCopyrightedMusicManager INSTANCE = new ZGKTVCopyrightedMusicManager();

    public static ZGKTVCopyrightedMusicManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, long userID, InitCallback callback) {
        if (callback != null) callback.onInitResult(1017041);
    }

    public void uninit() {
    }
}
