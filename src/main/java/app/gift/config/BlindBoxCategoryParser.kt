/*
 * Turns a blind box category name into a GiftPanelBoxType through one fixed lookup table, with a
 * default for anything unmatched.
 */
package app.gift.config

/**
 * 盲盒类别解析器
 * 根据名称解析面板盲盒类型
 *
 */
object BlindBoxCategoryParser {

    /**
     * 解析盲盒类别
     *
     * @param name 类别名称
     * @return GiftPanelBoxType 盲盒类别枚举，未匹配时为CLASSIC_BLIND_BOX
     */
    fun parseBoxCategory(name: String?): GiftPanelBoxType {
        // Both guanxirenwu and daily_check give DAILY_CHECK. Jingdian, null, and any unlisted name
        // all fall to CLASSIC_BLIND_BOX, so the result is never null. Matching is exact and
        // case-sensitive.
        return when (name) {
            "guanxuan" -> GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT
            "beibao" -> GiftPanelBoxType.PIECE_PACKET
            "guanxirenwu" -> GiftPanelBoxType.DAILY_CHECK
            "shuijing" -> GiftPanelBoxType.CP_BLIND_BOX
            "daily_check" -> GiftPanelBoxType.DAILY_CHECK
            "huahuan" -> GiftPanelBoxType.AVATAR
            "bangguanxi" -> GiftPanelBoxType.KEEPSAKE
            "jingdian" -> GiftPanelBoxType.CLASSIC_BLIND_BOX
            else -> GiftPanelBoxType.CLASSIC_BLIND_BOX
        }
    }
}
