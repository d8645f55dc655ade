/*
 * Gson binding for a user-list notice with a string sequence, an online count and a list of
 * UserUpdateInfo entries, all held in public fields that are read directly. Each entry decodes its
 * role and on-stage ints through small predicates and can be turned into a UserInfo with
 * toUserInfo.
 */
package im.zego.ktv.chorus.model.notify;

import com.google.gson.annotations.SerializedName;

import im.zego.ktv.chorus.model.UserInfo;

import java.util.ArrayList;

public class NotifyUserListUpdateInfo {

    @SerializedName("seq")
    public String seq;
    @SerializedName("online_num")
    public int onlineNum;
    @SerializedName("users")
    public ArrayList<UserUpdateInfo> users;

    public static class UserUpdateInfo {
        @SerializedName("uid")
        public long uid;
        @SerializedName("room_id")
        public long roomId;
        @SerializedName("nick_name")
        public String nickName;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("role")
        public int role;
        @SerializedName("mic")
        public int mic;
        @SerializedName("mic_index")
        public int micIndex;
        @SerializedName("login_timestamp")
        public long loginTimeStamp;
        @SerializedName("onstage_state")
        public int onstageState;
        @SerializedName("delta")
        public int delta;

        /**
         * Builds the result from the argument, not from this object, by chaining UserInfo setters;
         * a mic value of 2 becomes an open mic. micIndex, roomId and delta are not passed to the
         * new UserInfo.
         */
        public UserInfo toUserInfo(UserUpdateInfo userUpdateInfo) {
            return new UserInfo().setAvatar(userUpdateInfo.avatar)
                    .setMicOpen(userUpdateInfo.mic == 2).setLoginTimeStamp(userUpdateInfo.loginTimeStamp)
                    .setNickName(userUpdateInfo.nickName).setOnstageState(userUpdateInfo.onstageState)
                    .setUid(userUpdateInfo.uid).setRole(userUpdateInfo.role);
        }

        /**
         * Role codes are 3 for host, 2 for stage guest and 1 for audience. Any other value makes
         * all three predicates false.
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

        /**
         * Only onstage_state 2 counts as on stage; every other value, including a missing key (0),
         * reads as off stage.
         */
        public boolean isOnstage() {
            return onstageState == 2;
        }

    }
}
