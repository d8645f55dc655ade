/*
 * Holds one process-wide member record. setUserInfo writes all four fields together under the
 * instance lock, and getUserID reads under that same lock.
 */
package im.zego.ktv.chorus.manager;

/** The signed-in member as the KTV chorus module knows them. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    /**
     * Zero until setUserInfo runs.
     */
    private long userID;
    private String memberId;
    private String userName = "";
    private String avatar = "";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfo(long userID, String memberId, String userName, String avatar) {
        this.userID = userID;
        this.memberId = memberId;
        this.userName = userName;
        this.avatar = avatar;
    }

    public synchronized long getUserID() {
        return userID;
    }
}
