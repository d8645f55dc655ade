/*
 * Maps a search response holding only a songs array; there is no total or paging field here, so
 * this object cannot tell a caller whether more results exist. Each SongsDTO is filled by Gson
 * from the keys named in @SerializedName and carries album, song and singer ids and names, album
 * and singer image links, integer flags and a long duration.
 */
package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSongInfo {

    /**
     * Null when the response has no songs key, which a caller must handle apart from an empty
     * list.
     */
    @SerializedName("songs")
    private List<SongsDTO> songs;

    public List<SongsDTO> getSongs() {
        return songs;
    }

    public void setSongs(List<SongsDTO> songs) {
        this.songs = songs;
    }

    /**
     * A separate type from PlaylistSongInfo.SongsDTO even though the keys overlap; this one also
     * maps singer_img, so values must be copied field by field to move between them.
     */
    public static class SongsDTO {
        @SerializedName("album_id")
        private String albumId;
        @SerializedName("album_name")
        private String albumName;
        @SerializedName("album_img")
        private String albumImg;
        @SerializedName("album_img_medium")
        private String albumImgMedium;
        @SerializedName("album_img_mini")
        private String albumImgMini;
        @SerializedName("album_img_small")
        private String albumImgSmall;
        /**
         * Strings, so ids keep any leading zeros or non-digit characters exactly as sent.
         */
        @SerializedName("song_id")
        private String songId;
        @SerializedName("song_name")
        private String songName;
        @SerializedName("singer_id")
        private String singerId;
        @SerializedName("singer_name")
        private String singerName;
        /**
         * Null when the key is missing.
         */
        @SerializedName("singer_img")
        private String singerImg;
        /**
         * Flags are kept as integer codes exactly as sent, each 0 when its key is absent; no
         * boolean conversion happens here.
         */
        @SerializedName("has_accompany")
        private int hasAccompany;
        @SerializedName("song_lyric")
        private int songLyric;
        @SerializedName("recording")
        private int recording;
        /**
         * A long, so values beyond int range are kept; 0 when absent.
         */
        @SerializedName("duration")
        private long duration;
        /**
         * An integer code as sent; 0 when absent.
         */
        @SerializedName("is_vip_song")
        private int isVipSong;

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

        public long getDuration() {
            return duration;
        }

        public int getHasAccompany() {
            return hasAccompany;
        }

        public int getIsVipSong() {
            return isVipSong;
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

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setHasAccompany(int hasAccompany) {
            this.hasAccompany = hasAccompany;
        }

        public void setIsVipSong(int isVipSong) {
            this.isVipSong = isVipSong;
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
}
