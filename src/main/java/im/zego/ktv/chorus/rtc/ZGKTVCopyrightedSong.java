// Stand-in for the ZEGO KTV chorus RTC layer (im.zego.ktv.chorus.rtc): not the real SDK; a plain song record with no engine resource behind it.
package im.zego.ktv.chorus.rtc;

/**
 * A mutable song record. songID and krcToken are private behind a getter and setter, while the
 * other fields are public.
 */
public class ZGKTVCopyrightedSong {
    private String songID;
    private String krcToken;
    /**
     * resourceID and loadState have getters but no setters, so they can only be assigned directly
     * as public fields.
     */
    public String resourceID;
    /**
     * Defaults to 0, which equals ZGKTVSongLoadState.NO_LOAD.value().
     */
    public int loadState;
    public String songName;
    public String singerName;
    public String albumImageUri;
    /**
     * albumID and albumName have setters but no getters, so they can be read back only through the
     * fields.
     */
    public String albumID;
    public String albumName;
    public long duration;

    public String getSongID() { return songID; }
    public void setSongID(String songID) { this.songID = songID; }
    public String getKrcToken() { return krcToken; }
    public void setKrcToken(String krcToken) { this.krcToken = krcToken; }
    public String getResourceID() { return resourceID; }
    public int getLoadState() { return loadState; }
    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }
    public String getSingerName() { return singerName; }
    public void setSingerName(String singerName) { this.singerName = singerName; }
    public String getAlbumImageUri() { return albumImageUri; }
    public void setAlbumImageUri(String albumImageUri) { this.albumImageUri = albumImageUri; }
    public void setAlbumID(String albumID) { this.albumID = albumID; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
