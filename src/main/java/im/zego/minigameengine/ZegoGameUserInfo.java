// Stand-in for the ZEGO mini game engine SDK (im.zego.minigameengine): not the real SDK; it loads no game.
package im.zego.minigameengine;

public class ZegoGameUserInfo {
    public final String userId, userName, avatar;

    public ZegoGameUserInfo(String userId, String userName, String avatar) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
    }
}
