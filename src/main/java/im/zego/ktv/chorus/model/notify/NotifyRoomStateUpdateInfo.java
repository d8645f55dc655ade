/*
 * Gson binding for a room-state notice. The top level describes the room (id, subject, cover,
 * creator and counts) and the current song (its id, its creator and a status int). ExtraInfoDTO
 * carries one nested order record with the same keys as a pre-order notice, minus unique_id. Gson
 * fills the fields through @SerializedName, and the setters let code build or patch the object
 * directly. Missing keys leave numbers at 0 and strings or extra_info at null.
 */
package im.zego.ktv.chorus.model.notify;

import com.google.gson.annotations.SerializedName;

public class NotifyRoomStateUpdateInfo {
    @SerializedName("cover_img")
    private String coverImg;
    @SerializedName("create_time")
    private long createTime;
    /**
     * A numeric creator id held as a long, while creator_name holds the display name.
     * curSongCreatorId is a separate id for the current song's creator.
     */
    @SerializedName("creator_id")
    private long creatorId;
    @SerializedName("creator_name")
    private String creatorName;
    @SerializedName("cur_song_creator_id")
    private long curSongCreatorId;
    /**
     * Null when the key is absent, and callers must tell that apart from a present id.
     */
    @SerializedName("cur_song_id")
    private String curSongId;
    /**
     * Kept as a raw int; the code that reads it decides which value means which playback state.
     */
    @SerializedName("cur_song_status")
    private int curSongStatus;
    /**
     * Null when the notice carries no extra_info object, so check getExtraInfo() for null before
     * using it.
     */
    @SerializedName("extra_info")
    private ExtraInfoDTO extraInfo;
    /**
     * on_stage_count and online_count are two separate counters taken from the JSON. Nothing here
     * keeps the on-stage count at or below the online count.
     */
    @SerializedName("on_stage_count")
    private int onStageCount;
    @SerializedName("online_count")
    private int onlineCount;
    /**
     * Raw int flag that is not turned into a boolean, so readers compare it against the values the
     * server sends.
     */
    @SerializedName("origin_play")
    private int originPlay;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("subject")
    private String subject;
    /**
     * Notice type as an int. Which fields are filled for a given type is up to the sender and is
     * not checked here.
     */
    @SerializedName("type")
    private int type;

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

    public long getCurSongCreatorId() {
        return curSongCreatorId;
    }

    public String getCurSongId() {
        return curSongId;
    }

    public int getCurSongStatus() {
        return curSongStatus;
    }

    public ExtraInfoDTO getExtraInfo() {
        return extraInfo;
    }

    public int getOnStageCount() {
        return onStageCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getOriginPlay() {
        return originPlay;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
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

    public void setCurSongCreatorId(long curSongCreatorId) {
        this.curSongCreatorId = curSongCreatorId;
    }

    public void setCurSongId(String curSongId) {
        this.curSongId = curSongId;
    }

    public void setCurSongStatus(int curSongStatus) {
        this.curSongStatus = curSongStatus;
    }

    public void setExtraInfo(ExtraInfoDTO extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setOnStageCount(int onStageCount) {
        this.onStageCount = onStageCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setOriginPlay(int originPlay) {
        this.originPlay = originPlay;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Nested record with create_time, creator, creator_nick_name, order and song_id. It matches
     * NotifyPreOrderUpdateInfo apart from lacking unique_id, but the two are separate classes and
     * do not convert into each other.
     */
    public static class ExtraInfoDTO {
        @SerializedName("create_time")
        private long createTime;
        @SerializedName("creator")
        private long creator;
        @SerializedName("creator_nick_name")
        private String creatorNickName;
        @SerializedName("order")
        private int order;
        @SerializedName("song_id")
        private String songId;

        public long getCreateTime() {
            return createTime;
        }

        public long getCreator() {
            return creator;
        }

        public String getCreatorNickName() {
            return creatorNickName;
        }

        public int getOrder() {
            return order;
        }

        public String getSongId() {
            return songId;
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

        public void setOrder(int order) {
            this.order = order;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }
    }
}
