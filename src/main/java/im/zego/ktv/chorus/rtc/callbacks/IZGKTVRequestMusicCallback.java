// Stand-in for the ZEGO KTV chorus RTC layer (im.zego.ktv.chorus.rtc): not the real SDK; the music-request callback interface only.
package im.zego.ktv.chorus.rtc.callbacks;

import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedSong;

public interface IZGKTVRequestMusicCallback {
    void onRequestMusicCallback(int errorCode, String message, ZGKTVCopyrightedSong song);
}
