/*
 * Gson model for a room list: a room_list array of RoomListDTO entries, each with cover, creation
 * time, creator, online count, room id, on-stage count and subject. The accessors only get or set
 * fields.
 */
package im.zego.ktv.chorus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomListInfo {

    /**
     * Null when the JSON has no room_list key.
     */
    @SerializedName("room_list")
    private List<RoomListDTO> roomList;

    public List<RoomListDTO> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomListDTO> roomList) {
        this.roomList = roomList;
    }

    public static class RoomListDTO {

        @SerializedName("cover_img")
        private String coverImg;

        @SerializedName("create_time")
        private long createTime;

        @SerializedName("creator_id")
        private long creatorId;

        @SerializedName("creator_name")
        private String creatorName;

        /**
         * Stays 0 when online_count is absent, because Gson leaves primitive fields it does not
         * find at their default value.
         */
        @SerializedName("online_count")
        private int onlineCount;

        @SerializedName("room_id")
        private String roomId;

        /**
         * Bound to on_stage_count; the field and its accessors drop the on prefix.
         */
        @SerializedName("on_stage_count")
        private int stageCount;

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

        public int getOnlineCount() {
            return onlineCount;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getStageCount() {
            return stageCount;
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

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setStageCount(int stageCount) {
            this.stageCount = stageCount;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

    }
}
