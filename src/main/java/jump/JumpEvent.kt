/*
 * Ties each jump action to the string key used to request it, and fromKey turns such a key back
 * into its constant.
 */
package jump

/**
 * 跳转事件枚举
 * 用于统一管理跳转事件类型
 */
enum class JumpEvent(val key: String) {
    /**
     * 进入房间并送礼
     */
    ENTER_ROOM_OPEN_GIFT("enter_room_open_gift"),

    /**
     * 聊天页面并送礼
     */
    CHAT_OPEN_GIFT("chat_open_gift"),

    /**
     * 进入房间并上麦
     */
    ENTER_ROOM_ON_MIC("enter_room_on_mic"),

    /**
     * 游戏大厅
     */
    GAME_HALL("game_hall"),

    /**
     * 打开CP喵喵
     */
    CP_CAT("cp_cat"),

    /**
     * 进入钓鱼房间
     */
    ENTER_FISHING_ROOM("enter_fishing_room"),

    /**
     * 打开庭院弹窗
     */
    GARDEN_DIALOG("garden_dialog"),

    /**
     * 打开H5页面
     */
    H5("h5");

    companion object {
        /**
         * 根据事件类型字符串查找枚举
         */
        fun fromKey(key: String?): JumpEvent? {
            // Null, empty or whitespace-only keys give null without a search; any other key must
            // equal a constant's key exactly, case included, so "H5" or " h5" also give null.
            return if (key.isNullOrBlank()) {
                null
            } else {
                values().find { it.key == key }
            }
        }
    }
}
