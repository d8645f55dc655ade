/*
 * Gson model for a heartbeat response; of its three values, only interval is exposed, through
 * getInterval.
 */
package im.zego.ktv.chorus.model;

import com.google.gson.annotations.SerializedName;

public class HeartbeatRespInfo {
    @SerializedName("attendee_list_seq")
    private int attendeeListSeq;

    @SerializedName("gb_personal_state_seq")
    private int gbPersonalStateSeq;

    @SerializedName("interval")
    private int interval;

    public int getInterval() {
        return interval;
    }

}
