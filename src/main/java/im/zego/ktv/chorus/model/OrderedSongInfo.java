/*
 * Gson model for an ordered-song queue: a songs_list array whose entries map to
 * OrderedSongItemInfo. Each entry carries the song, who ordered it, tokens, a status and an order
 * number, and compareTo ranks entries by that number so a list can be sorted into queue order.
 * Entries are plain mutable beans; nothing here checks values or fills defaults, so keys absent
 * from the JSON leave fields null or zero.
 */
package im.zego.ktv.chorus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderedSongInfo {

    /**
     * Null when the JSON has no songs_list key.
     */
    @SerializedName("songs_list")
    private List<OrderedSongItemInfo> songList;

    /**
     * Natural ordering follows the order value, ascending, so sorting a list of entries gives
     * queue order; fields are filled by Gson or through the setters.
     */
    public static class OrderedSongItemInfo implements Comparable<OrderedSongItemInfo> {

        private String albumImageUri;

        @SerializedName("avatar_url")
        private String avatarUrl;

        @SerializedName("create_time")
        private long createTime;

        /**
         * Bound to the JSON key id, yet exposed as getCreator; the creator's nickname comes from
         * the separate nickname key.
         */
        @SerializedName("id")
        private String creator;

        @SerializedName("nickname")
        private String creatorNickName;

        /**
         * Bound to lrc_token, although the field and its accessors use the krc name.
         */
        @SerializedName("lrc_token")
        private String krcToken;

        @SerializedName("member_id")
        private String memberId;

        @SerializedName("operator_id")
        private String operatorId;

        @SerializedName("order")
        private int order;

        private int readyStatus;

        @SerializedName("share_token")
        private String shareToken;

        @SerializedName("singer_name")
        private String singerName;

        @SerializedName("song_id")
        private String songId;

        @SerializedName("song_name")
        private String songName;

        @SerializedName("song_status")
        private int songStatus;

        @SerializedName("unique_id")
        private String uniqueId;

        public String getAlbumImageUri() {
            return albumImageUri;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreator() {
            return creator;
        }

        public String getCreatorNickName() {
            return creatorNickName;
        }

        public String getKrcToken() {
            return krcToken;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public int getOrder() {
            return order;
        }

        public int getReadyStatus() {
            return readyStatus;
        }

        public String getShareToken() {
            return shareToken;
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

        public int getSongStatus() {
            return songStatus;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setAlbumImageUri(String albumImageUri) {
            this.albumImageUri = albumImageUri;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setCreatorNickName(String creatorNickName) {
            this.creatorNickName = creatorNickName;
        }

        public void setKrcToken(String krcToken) {
            this.krcToken = krcToken;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setReadyStatus(int readyStatus) {
            this.readyStatus = readyStatus;
        }

        public void setShareToken(String shareToken) {
            this.shareToken = shareToken;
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

        public void setSongStatus(int songStatus) {
            this.songStatus = songStatus;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        /**
         * Returns the difference of the two order values: orders 3 and 5 give -2, so 3 sorts
         * first; equal orders give 0.
         */
        @Override
        public int compareTo(OrderedSongItemInfo bean) {
            return this.order - bean.order;
        }
    }

    public List<OrderedSongItemInfo> getSongList() {
        return songList;
    }

    public void setSongList(List<OrderedSongItemInfo> songList) {
        this.songList = songList;
    }

}
