/*
 * Wraps a parsed member list together with two integer sequence numbers from the same JSON
 * payload; the getters return the held list object itself, so changes made through it show in this
 * instance.
 */
package im.zego.ktv.chorus.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoData {

    /**
     * Null when the attendee_list key is absent.
     */
    @SerializedName("attendee_list")
    private List<UserInfo> attendeeList;

    @SerializedName("attendee_list_seq")
    private int attendeeListSeq;

    @SerializedName("gb_personal_state_seq")
    private int gbPersonalStateSeq;

    public List<UserInfo> getAttendeeList() {
        return attendeeList;
    }

    public int getAttendeeListSeq() {
        return attendeeListSeq;
    }

    public int getGbPersonalStateSeq() {
        return gbPersonalStateSeq;
    }

    public void setAttendeeList(List<UserInfo> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public void setAttendeeListSeq(int attendeeListSeq) {
        this.attendeeListSeq = attendeeListSeq;
    }

    public void setGbPersonalStateSeq(int gbPersonalStateSeq) {
        this.gbPersonalStateSeq = gbPersonalStateSeq;
    }
}
