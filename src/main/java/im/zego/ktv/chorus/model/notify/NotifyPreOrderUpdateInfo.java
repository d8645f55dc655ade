/*
 * Gson binding for a single pre-order notice. It has the same creator, order, song and unique-id
 * keys as one entry of NotifyOrderListUpdateInfo.SongsDTO, but lacks krc_token and ready_status.
 * Each key maps to one field through @SerializedName, and missing keys leave zero or null.
 */
package im.zego.ktv.chorus.model.notify;

import com.google.gson.annotations.SerializedName;

public class NotifyPreOrderUpdateInfo {
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("creator")
    private long creator;
    @SerializedName("creator_nick_name")
    private String creatorNickName;
    /**
     * Plain int from the JSON; no bound or uniqueness check happens here.
     */
    @SerializedName("order")
    private int order;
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

    public int getOrder() {
        return order;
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

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
