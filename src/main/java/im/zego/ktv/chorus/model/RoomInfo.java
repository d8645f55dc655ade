/*
 * Gson model for one room: cover image, creation time, creator id and name, an origin_play value,
 * room id, subject and a nested song_info object. SongInfoDTO describes the song attached to the
 * room, with its creator, krc token, order number, ready status and ids. Both classes are plain
 * mutable beans whose accessors only read or write their fields.
 */
package im.zego.ktv.chorus.model;

import com.google.gson.annotations.SerializedName;

public class RoomInfo {

    @SerializedName("cover_img")
    private String coverImg;

    /**
     * Raw number from create_time; this class applies no unit or conversion.
     */
    @SerializedName("create_time")
    private long createTime;

    /**
     * The creator id is a long here, while OrderedSongItemInfo keeps its ids as strings.
     */
    @SerializedName("creator_id")
    private long creatorId;

    @SerializedName("creator_name")
    private String creatorName;

    @SerializedName("origin_play")
    private int originPlay;

    @SerializedName("room_id")
    private String roomId;

    /**
     * Null when the response has no song_info object, so callers must check it before reading song
     * fields.
     */
    @SerializedName("song_info")
    private SongInfoDTO songInfo;

    @SerializedName("subject")
    private String subject;

    public String getCoverImg() {
        return coverImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public int getOriginPlay() {
        return originPlay;
    }

    public String getRoomId() {
        return roomId;
    }

    public SongInfoDTO getSongInfo() {
        return songInfo;
    }

    public String getSubject() {
        return subject;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setOriginPlay(int originPlay) {
        this.originPlay = originPlay;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSongInfo(SongInfoDTO songInfo) {
        this.songInfo = songInfo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Its keys differ from OrderedSongItemInfo: krc_token rather than lrc_token, and creator as a
     * long rather than id as a string.
     */
    public static class SongInfoDTO {

        @SerializedName("create_time")
        private long createTime;

        @SerializedName("creator")
        private long creator;

        @SerializedName("creator_nick_name")
        private String creatorNickName;

        @SerializedName("krc_token")
        private String krcToken;

        @SerializedName("order")
        private int order;

        /**
         * Bound to ready_status, unlike the untagged readyStatus in OrderedSongItemInfo.
         */
        @SerializedName("ready_status")
        private int readyStatus;

        @SerializedName("song_id")
        private String songId;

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
