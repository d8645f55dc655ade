/*
 * Holds one page of a song list: a total count, whether more pages follow, and the songs on this
 * page. Each NewSongInfo adds two client-side fields, a random string and a load state, next to
 * the values parsed from JSON. loadState starts at ZGKTVSongLoadState.NO_LOAD because Gson creates
 * the object through its implicit no-argument constructor, which runs the field initializer before
 * parsed values are set.
 */
package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;

import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;

import java.util.List;

public class NewSongListInfo {

    @SerializedName("total")
    private int total;
    /**
     * False when the has_more key is absent, which reads as no further page.
     */
    @SerializedName("has_more")
    private boolean hasMore;
    /**
     * The JSON key is list, exposed through getSongs and setSongs; null when the key is missing.
     */
    @SerializedName("list")
    private List<NewSongInfo> list;

    public boolean getHasMore() {
        return hasMore;
    }

    public List<NewSongInfo> getSongs() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setSongs(List<NewSongInfo> songs) {
        this.list = songs;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class NewSongInfo {

        @SerializedName("song_id")
        private String songId;
        @SerializedName("name")
        private String songName;
        @SerializedName("singer")
        private String singerName;
        @SerializedName("status")
        private int status;
        @SerializedName("max_score")
        private int maxScore;
        @SerializedName("url")
        private String url;

        private String randomStr;

        /**
         * Stored as the int from value() rather than the enum, so setLoadState accepts any int.
         */
        private int loadState = ZGKTVSongLoadState.NO_LOAD.value();

        public int getLoadState() {
            return loadState;
        }

        public int getMaxScore() {
            return maxScore;
        }

        public String getRandomStr() {
            return randomStr;
        }

        public String getSingerName() {
            return singerName;
        }

        public String getSongId() {
            return songId;
        }

        public String getSongName() {
            return songName;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public void setLoadState(int loadState) {
            this.loadState = loadState;
        }

        public void setMaxScore(int maxScore) {
            this.maxScore = maxScore;
        }

        public void setRandomStr(String randomStr) {
            this.randomStr = randomStr;
        }

        public void setSingerName(String singerName) {
            this.singerName = singerName;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
