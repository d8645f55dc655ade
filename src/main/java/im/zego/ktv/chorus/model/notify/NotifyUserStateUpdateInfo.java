/*
 * Gson binding for a user-state notice: a type, the operator's id and name, a timestamp, a list of
 * users and a global personal-state sequence number. The users list is parsed straight into
 * UserInfo objects, so its keys follow UserInfo's own mapping. UserStateInfo is a separate
 * per-user shape with private fields; it exposes a few getters and converts itself with
 * toUserInfo.
 */
package im.zego.ktv.chorus.model.notify;

import com.google.gson.annotations.SerializedName;

import im.zego.ktv.chorus.model.UserInfo;

import java.util.ArrayList;

public class NotifyUserStateUpdateInfo {

    @SerializedName("type")
    public int type;
    @SerializedName("operator_uid")
    public long operatorUid;
    @SerializedName("operator_name")
    public String operatorName;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("users")
    public ArrayList<UserInfo> users;
    /**
     * Held as an int, while seq in the user-list notice is a String; the two sequences are not
     * compared here.
     */
    @SerializedName("gb_personal_state_seq")
    public int globalPersonalStateSeq;

    public static class UserStateInfo {
        @SerializedName("uid")
        private long uid;
        @SerializedName("room_id")
        private String roomID;
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("role")
        private int role;
        @SerializedName("mic")
        private int mic;
        @SerializedName("mic_index")
        private int micIndex;
        @SerializedName("login_timestamp")
        private long loginTimestamp;
        @SerializedName("onstage_state")
        private int onstageState;

        public String getNickName() {
            return nickName;
        }

        public int getRole() {
            return role;
        }

        /**
         * Despite its name, this returns the value parsed from the JSON uid key.
         */
        public long getUserID() {
            return uid;
        }

        /**
         * Copies each of this object's parsed fields into a new UserInfo through chained setters,
         * turning a mic value of 2 into an open mic.
         */
        public UserInfo toUserInfo() {
            return new UserInfo().setRoomID(roomID)
                    .setUid(uid)
                    .setNickName(nickName)
                    .setAvatar(avatar)
                    .setRole(role)
                    .setMicIndex(micIndex)
                    .setLoginTimeStamp(loginTimestamp)
                    .setMicOpen(mic == 2)
                    .setOnstageState(onstageState);
        }

        /**
         * Uses the same role codes as NotifyUserListUpdateInfo.UserUpdateInfo: 3 for host, 2 for
         * stage guest and 1 for audience.
         */
        public boolean isHost() {
            return role == 3;
        }

        public boolean isStageGuest() {
            return role == 2;
        }

        public boolean isAudience() {
            return role == 1;
        }
    }
}
