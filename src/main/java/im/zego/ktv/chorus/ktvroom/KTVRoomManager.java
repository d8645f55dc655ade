// Stand-in for the ZEGO KTV chorus room manager (im.zego.ktv.chorus.ktvroom): not the real SDK; it holds the current room info only.
package im.zego.ktv.chorus.ktvroom;

import im.zego.ktv.chorus.model.RoomInfo;

public class KTVRoomManager {
    private static final KTVRoomManager INSTANCE = new KTVRoomManager();
    private RoomInfo roomInfo;

    public static KTVRoomManager getInstance() {
        return INSTANCE;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
