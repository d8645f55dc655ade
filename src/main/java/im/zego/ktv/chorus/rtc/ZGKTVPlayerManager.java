// Stand-in for the ZEGO KTV chorus RTC layer (im.zego.ktv.chorus.rtc): not the real SDK; no media player runs, so progress stays 0; songs are kept by id.
package im.zego.ktv.chorus.rtc;

import java.util.concurrent.ConcurrentHashMap;

public class ZGKTVPlayerManager {
    private static final ZGKTVPlayerManager INSTANCE = new ZGKTVPlayerManager();
    private final ConcurrentHashMap<String, ZGKTVCopyrightedSong> songs = new ConcurrentHashMap<>();

    public static ZGKTVPlayerManager getInstance() {
        return INSTANCE;
    }

    public long getCurrentProgress() {
        return 0L;
    }

    public ZGKTVCopyrightedSong getSong(String songID) {
        return songID == null ? null : songs.get(songID);
    }

    public void putSong(String songID, ZGKTVCopyrightedSong song) {
        if (songID != null && song != null) songs.put(songID, song);
    }
}
