package com.cydanix.core.common.data.live;

import com.daltavia.core.common.bean.BaseBean;

import java.io.Serializable;

/** How a live room is entered: room, source and what to do on arrival. Passed through routes as "live_params". */
public class LiveParamsBean extends BaseBean {
    public Integer room_id;
    public Integer room_type;
    public Integer mode;
    public int n_type;
    public String token;
    public String password;
    public String title;
    public boolean notify_friend;
    public Serializable gold_pig;
    public String come_from;
    public String enter_type;
    public String refer_room_id;
    public String attachment_id;
    public String target_id;
    public String target_nickname;
    public Integer back_room_id;
    public Integer fleet_pk_id;
    public String open_gift_panel;
    public Integer gift_id;
    public Integer cover_id;
    public Long auto_invite_id;
    public long autoStartGameId;
    public int game_try;
    public long clickTopRecommendTimeStamp;
    public boolean isAutoOnMic;
    public boolean autoOnMic;
    public boolean ensure_join;
    public boolean force_join;
    public boolean requestJhFishingSwitch;
    /** Mic seat to take on entering, e.g. 3 when invited to a fishing game. */
    public Integer gameMicNum;
    /** When set, entering goes on only while target_id is still among the room's members. */
    public Boolean needCheckInRoom;

    public Integer getRoom_id() { return room_id; }
    public String getTitle() { return title; }
    public String getTarget_id() { return target_id; }
    public Boolean getNeedCheckInRoom() { return needCheckInRoom; }
    public void setMode(Integer mode) { this.mode = mode; }
    public void setRoom_id(Integer room_id) { this.room_id = room_id; }
    public void setN_type(int n_type) { this.n_type = n_type; }
    public void setRoom_type(Integer room_type) { this.room_type = room_type; }
    public void setCome_from(String come_from) { this.come_from = come_from; }
    public void setEnter_type(String enter_type) { this.enter_type = enter_type; }
    public void setOpen_gift_panel(String open_gift_panel) { this.open_gift_panel = open_gift_panel; }
    public void setGift_id(Integer gift_id) { this.gift_id = gift_id; }
    public void setEnsure_join(boolean ensure_join) { this.ensure_join = ensure_join; }
}
