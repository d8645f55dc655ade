// Stand-in for the ZEGO copyrighted-music manager (im.zego.ktv.chorus.rtc): not the real SDK; with no RTC engine, init answers the "feature not enabled" code.
package im.zego.ktv.chorus.rtc;

import android.content.Context;

import im.zego.ktv.chorus.rtc.callbacks.IZGKTVRequestMusicCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback;

public class ZGKTVCopyrightedMusicManager {
    public interface InitCallback {
        void onInitResult(int errorCode);
    }

    private static final ZGKTVCopyrightedMusicManager INSTANCE = new ZGKTVCopyrightedMusicManager();

    public static ZGKTVCopyrightedMusicManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once, on the calling thread, with code 1017041, which isMusicSDKErrorCode
     * accepts. With a null callback nothing happens.
     */
    public void init(Context context, long userID, InitCallback callback) {
        if (callback != null) callback.onInitResult(1017041);
    }

    /**
     * Holds no state to release, so this does nothing.
     */
    public void uninit() {
    }

    public interface LyricCallback {
        void onLyric(int errorCode, String lyric);
    }

    private static final int NOT_ENABLED = 1017041;

    /** Music-SDK codes are the 1017xxx range of ZEGO Express. */
    public static boolean isMusicSDKErrorCode(int code) {
        // The range is half-open: 1017000 and 1017999 pass, 1018000 does not, and 1017041 passes.
        return code >= 1017000 && code < 1018000;
    }

    public static String getErrorInfo(int code) {
        // Puts the code in parentheses after a fixed message, so 1017041 gives a string ending in
        // (1017041).
        return "版权音乐服务不可用(" + code + ")";
    }

    public void getStandardPitch(String resourceID, IZegoCopyrightedMusicGetStandardPitchCallback callback) {
        if (callback != null) callback.onGetStandardPitchCallback(NOT_ENABLED, null);
    }

    /**
     * Passes NOT_ENABLED, the getErrorInfo text for it and a null song, so the song argument is
     * null here.
     */
    public void getSharedResource(String songID, IZGKTVRequestMusicCallback callback) {
        if (callback != null) callback.onRequestMusicCallback(NOT_ENABLED, getErrorInfo(NOT_ENABLED), null);
    }

    public void getKrcLyricForSongID(String songID, LyricCallback callback) {
        // Like the other requests here, this replies synchronously with NOT_ENABLED and a null
        // lyric.
        if (callback != null) callback.onLyric(NOT_ENABLED, null);
    }
}
