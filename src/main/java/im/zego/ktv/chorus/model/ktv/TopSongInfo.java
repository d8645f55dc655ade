package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;

import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;

import java.util.List;

public class TopSongInfo {
    /**
     * When the key is missing, Gson leaves this false, so a missing key reads the same as an
     * explicit false.
     */
    @SerializedName("has_more")
    private boolean hasMore;
    /**
     * Set from the JSON separately from songs, so nothing here ties it to songs.size(); a page can
     * hold fewer entries than this count.
     */
    @SerializedName("total")
    private int total;
    /**
     * Null when the songs key is absent, so callers that iterate getSongs() must check for null
     * first.
     */
    @SerializedName("songs")
    private List<SongsDTO> songs;

    public boolean getHasMore() {
        return hasMore;
    }

    public List<SongsDTO> getSongs() {
        return songs;
    }

    public int getTotal() {
        return total;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setSongs(List<SongsDTO> songs) {
        this.songs = songs;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One song entry. Most fields map one JSON key each. Numeric flags such as has_accompany,
     * is_vip_song, recording and song_lyric stay as raw ints, so the code that reads them decides
     * what each value means.
     */
    public static class SongsDTO {
        @SerializedName("album_id")
        private String albumId;
        @SerializedName("album_img")
        private String albumImg;
        @SerializedName("album_img_medium")
        private String albumImgMedium;
        @SerializedName("album_img_mini")
        private String albumImgMini;
        @SerializedName("album_img_small")
        private String albumImgSmall;
        @SerializedName("album_name")
        private String albumName;
        @SerializedName("copyright")
        private CopyrightData copyright;
        /**
         * Held as a long and stored exactly as sent; no unit conversion happens here.
         */
        @SerializedName("duration")
        private long duration;
        @SerializedName("has_accompany")
        private int hasAccompany;
        @SerializedName("is_vip_song")
        private int isVipSong;
        @SerializedName("recording")
        private int recording;
        @SerializedName("singer_id")
        private String singerId;
        @SerializedName("singer_img")
        private String singerImg;
        @SerializedName("singer_name")
        private String singerName;
        @SerializedName("song_id")
        private String songId;
        @SerializedName("song_lyric")
        private int songLyric;
        @SerializedName("song_name")
        private String songName;
        private int loadState = ZGKTVSongLoadState.NO_LOAD.value();

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumImg() {
            return albumImg;
        }

        public String getAlbumImgMedium() {
            return albumImgMedium;
        }

        public String getAlbumImgMini() {
            return albumImgMini;
        }

        public String getAlbumImgSmall() {
            return albumImgSmall;
        }

        public String getAlbumName() {
            return albumName;
        }

        public CopyrightData getCopyright() {
            return copyright;
        }

        public long getDuration() {
            return duration;
        }

        public int getHasAccompany() {
            return hasAccompany;
        }

        public int getIsVipSong() {
            return isVipSong;
        }

        /**
         * Returns the raw int, so compare it with ZGKTVSongLoadState constants through value(), as
         * the initializer does.
         */
        public int getLoadState() {
            return loadState;
        }

        public int getRecording() {
            return recording;
        }

        public String getSingerId() {
            return singerId;
        }

        public String getSingerImg() {
            return singerImg;
        }

        public String getSingerName() {
            return singerName;
        }

        public String getSongId() {
            return songId;
        }

        public int getSongLyric() {
            return songLyric;
        }

        public String getSongName() {
            return songName;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setAlbumImg(String albumImg) {
            this.albumImg = albumImg;
        }

        public void setAlbumImgMedium(String albumImgMedium) {
            this.albumImgMedium = albumImgMedium;
        }

        public void setAlbumImgMini(String albumImgMini) {
            this.albumImgMini = albumImgMini;
        }

        public void setAlbumImgSmall(String albumImgSmall) {
            this.albumImgSmall = albumImgSmall;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setCopyright(CopyrightData copyright) {
            this.copyright = copyright;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setHasAccompany(int hasAccompany) {
            this.hasAccompany = hasAccompany;
        }

        public void setIsVipSong(int isVipSong) {
            this.isVipSong = isVipSong;
        }

        /**
         * Accepts any int and does not check it against ZGKTVSongLoadState, so callers should pass
         * a value() taken from that type.
         */
        public void setLoadState(int loadState) {
            this.loadState = loadState;
        }

        public void setRecording(int recording) {
            this.recording = recording;
        }

        public void setSingerId(String singerId) {
            this.singerId = singerId;
        }

        public void setSingerImg(String singerImg) {
            this.singerImg = singerImg;
        }

        public void setSingerName(String singerName) {
            this.singerName = singerName;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setSongLyric(int songLyric) {
            this.songLyric = songLyric;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

    }

    public static class CopyrightData {
        @SerializedName("channel")
        private int channel;
        @SerializedName("song_lyric")
        private int songLyric;

        public int getChannel() {
            return channel;
        }

        public int getSongLyric() {
            return songLyric;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setSongLyric(int songLyric) {
            this.songLyric = songLyric;
        }
    }
}
