/*
 * Gson binding for an order-list update notice: an int type plus the list of ordered songs, each
 * one a SongsDTO. Only the JSON keys are mapped, and the class keeps no state beyond what was
 * parsed. Callers read the list through getSongs(), which returns null when the songs key is
 * absent.
 */
package im.zego.ktv.chorus.model.notify;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotifyOrderListUpdateInfo {
    /**
     * Kept in the sequence the JSON gives. Nothing here sorts the list by order, so callers that
     * need queue order must sort it themselves or rely on that sequence.
     */
    @SerializedName("songs")
    private List<SongsDTO> songs;
    @SerializedName("type")
    private int type;

    public List<SongsDTO> getSongs() {
        return songs;
    }

    public int getType() {
        return type;
    }

    public void setSongs(List<SongsDTO> songs) {
        this.songs = songs;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One queued entry. creator is a numeric id held as a long, and creator_nick_name holds the
     * display name sent with it.
     */
    public static class SongsDTO {
        @SerializedName("create_time")
        private long createTime;
        @SerializedName("creator")
        private long creator;
        @SerializedName("creator_nick_name")
        private String creatorNickName;
        /**
         * Token string kept exactly as received; nothing here validates or decodes it.
         */
        @SerializedName("krc_token")
        private String krcToken;
        /**
         * Position in the order list as sent. No uniqueness or range check runs on the client.
         */
        @SerializedName("order")
        private int order;
        @SerializedName("ready_status")
        private int readyStatus;
        @SerializedName("song_id")
        private String songId;
        /**
         * Kept separate from songId. Nothing here enforces that either value is unique within the
         * list.
         */
        @SerializedName("unique_id")
        private String uniqueId;

        public long getCreateTime() {
            return createTime;
        }

        public long getCreator() {
            return creator;
        }

        public String getCreatorNickName() {
            return creatorNickName;
        }

        public String getKrcToken() {
            return krcToken;
        }

        public int getOrder() {
            return order;
        }

        public int getReadyStatus() {
            return readyStatus;
        }

        public String getSongId() {
            return songId;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreator(long creator) {
            this.creator = creator;
        }

        public void setCreatorNickName(String creatorNickName) {
            this.creatorNickName = creatorNickName;
        }

        public void setKrcToken(String krcToken) {
            this.krcToken = krcToken;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setReadyStatus(int readyStatus) {
            this.readyStatus = readyStatus;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }
    }
}
