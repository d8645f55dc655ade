/*
 * Gson binding for a custom broadcast notice: an int type plus the JSON time key, which is read
 * through getMillis().
 */
package im.zego.ktv.chorus.model.notify;

import com.google.gson.annotations.SerializedName;

public class NotifyCustomBroadcastInfo {
    @SerializedName("type")
    int type;
    @SerializedName("time")
    long millis;

    public long getMillis() {
        return millis;
    }

    public int getType() {
        return type;
    }
}
