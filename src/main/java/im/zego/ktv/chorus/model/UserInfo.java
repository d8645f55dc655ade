/*
 * Holds one room member's profile and live state, filled from JSON by Gson through the
 * @SerializedName keys. Setters return the same object so calls can chain while building a member
 * locally. Mic and stage states are small integer codes read through boolean checks, and the role
 * code is compared against KtvRole values. Equality and hashing rest on uid alone, and update
 * copies the changeable state from another instance into this one.
 */
package im.zego.ktv.chorus.model;

import com.google.gson.annotations.SerializedName;

import ktvrole.KtvRole;

import java.util.Objects;

public class UserInfo {

    @SerializedName("member_id")
    private String memberId;

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("uid")
    private long uid;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("role")
    private int role;

    @SerializedName("login_timestamp")
    private long loginTimeStamp;

    /**
     * Holds 2 when the mic is open and 1 after setMicOpen(false); a member parsed without this key
     * keeps the default 0, which isMicOpen also reads as closed.
     */
    @SerializedName("mic")
    private int mic;

    @SerializedName("onstage_state")
    private int onstageState;

    @SerializedName("mic_index")
    private int micIndex;

    /**
     * Lets Gson build an instance before setting fields; fields missing from the JSON keep their
     * Java defaults of null or 0.
     */
    public UserInfo() {
    }

    public UserInfo(long userID, String userName, int role) {
        this.uid = userID;
        this.nickName = userName;
        this.role = role;
    }

    /**
     * The liveRole argument is stored in memberId; roomId, avatar and the state codes stay unset.
     */
    public UserInfo(long userID, String userName, String liveRole, int role) {
        this.uid = userID;
        this.nickName = userName;
        this.role = role;
        this.memberId = liveRole;
    }

    public UserInfo setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public UserInfo setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public UserInfo setLoginTimeStamp(long loginTimeStamp) {
        this.loginTimeStamp = loginTimeStamp;
        return this;
    }

    public UserInfo setMicOpen(boolean micOpen) {
        this.mic = micOpen ? 2 : 1;
        return this;
    }

    public UserInfo setMicIndex(int micIndex) {
        this.micIndex = micIndex;
        return this;
    }

    public UserInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public UserInfo setOnstageState(int onstageState) {
        this.onstageState = onstageState;
        return this;
    }

    public UserInfo setRole(int role) {
        this.role = role;
        return this;
    }

    public UserInfo setRoomID(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public boolean isMicOpen() {
        return mic == 2;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getLoginTimeStamp() {
        return loginTimeStamp;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getMic() {
        return mic;
    }

    public int getMicIndex() {
        return micIndex;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRole() {
        return role;
    }

    public long getUserID() {
        return uid;
    }

    /**
     * Only the code 2 counts as on stage, so 0 from a missing key reads as off stage.
     */
    public boolean isOnstage() {
        return onstageState == 2;
    }

    /**
     * Same test as isOnstage.
     */
    public boolean isOnstageState() {
        return onstageState == 2;
    }

    public boolean isStageGuest() {
        return role == KtvRole.CHORUS.value;
    }

    public boolean isHost() {
        return role == KtvRole.HOST.value;
    }

    /**
     * True for either of the two audience role values.
     */
    public boolean isAudience() {
        return role == KtvRole.AUDIENCE_IN_MIC.value || role == KtvRole.AUDIENCE_OFF_MIC.value;
    }

    /**
     * Hashes uid only, matching equals, so a set or map treats two snapshots of the same user as
     * one entry even when every other field differs.
     */
    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserInfo other = (UserInfo) obj;
        return uid == other.uid;
    }

    /**
     * Copies name, avatar, role, login time and the mic, stage and seat codes, but leaves uid,
     * memberId and roomId untouched; a null argument throws NullPointerException.
     */
    public void update(UserInfo userInfo) {
        this.nickName = userInfo.nickName;
        this.avatar = userInfo.avatar;
        this.role = userInfo.role;
        this.loginTimeStamp = userInfo.loginTimeStamp;
        this.mic = userInfo.mic;
        this.onstageState = userInfo.onstageState;
        this.micIndex = userInfo.micIndex;
    }
}
