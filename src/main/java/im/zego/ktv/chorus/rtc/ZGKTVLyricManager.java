// Stand-in for the ZEGO KTV chorus RTC layer (im.zego.ktv.chorus.rtc): not the real SDK; no lyric is ever loaded without the engine.
package im.zego.ktv.chorus.rtc;

public class ZGKTVLyricManager {
    private static final ZGKTVLyricManager INSTANCE = new ZGKTVLyricManager();

    public static ZGKTVLyricManager getInstance() {
        return INSTANCE;
    }

    public Object getLyric(String songID) {
        return null;
    }
}
