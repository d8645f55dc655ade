package app.gift.config

/**
 * 礼物面板类型解析器
 *
 */
object GiftPanelTypeResolver {

    /**
     * 解析礼物面板类型
     *
     * @param isNotInRoom 是否不在房间中
     * @param panelType 礼物面板类型字符串
     * @param roomMode 房间模式（未使用）
     * @param boxCategory 盲盒类别（未使用）
     * @return RoomType 面板类型枚举，目前总是OTHER
     */
    fun resolvePanelType(
        isNotInRoom: Boolean,
        panelType: String,
        roomMode: Int = 0,
        boxCategory: String? = null
    ): RoomType {
        // Every path returns OTHER, so neither panelType, roomMode nor boxCategory changes the
        // result.
        if (isNotInRoom) {
            return RoomType.OTHER
        }
        return RoomType.OTHER
    }

}
