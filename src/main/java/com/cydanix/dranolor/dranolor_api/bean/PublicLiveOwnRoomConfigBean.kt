/*
 * Describes a room owner's options for background, cover, table decoration, hiding and chat mute,
 * each with a can-flag, a required level and current or selectable items. Ids default to 0 and
 * lists to null. Only the cover fields feed canShowCoverEntry and toCoverCatalog.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveOwnRoomConfigBean : BaseBean() {

    /** 是否可以更改背景 */
    var can_change_background = false

    /** 可选背景列表 */
    var bg_list: List<PublicLiveOwnRoomBgItemBean>? = null

    /** 当前背景id */
    var bg_id = 0

    /** 可选封面列表 */
    var cover_list: List<RoomCoverItemBean>? = null

    /** 可更改背景所需等级 */
    var background_required_level: Int = 0

    /** 是否为隐身状态 */
    var is_hidden = false

    /** 是否禁言所有人 */
    var is_chat_muted = false

    /** 可禁言所需等级 */
    var chat_mute_required_level: Int = 0

    /** 可隐身等级 */
    var hide_required_level: Int = 0

    /** 是否可以更改牌桌装饰 */
    var can_change_table_decoration = false

    /** 可更改牌桌装饰等级 */
    var table_decoration_required_level: Int = 0

    /** 牌桌装饰列表 */
    var table_decoration_list: List<PublicLiveOwnRoomTableDecorationItemBean>? = null

    /** 当前牌桌装饰id */
    var table_decoration_id: Int = 0

    /** 是否可以更改封面 */
    var can_change_cover = false

    /** 当前房间封面 */
    var cover_url: String? = null

    /** 当前房间封面id */
    var cover_id = 0

    /** 封面分类 */
    var cover_categories: List<RoomCoverCategoryBean>? = null

    /** 是否可以隐身 */
    var can_hide = false

    /** 是否可以禁言所有人 */
    var can_mute_chat = false

    /**
     * True if covers can be changed, a cover id above 0 is set, or cover_list has items; a null or
     * empty list alone gives false.
     */
    fun canShowCoverEntry(): Boolean = can_change_cover || cover_id > 0 || !cover_list.isNullOrEmpty()

    fun toCoverCatalog(): RoomCoverCatalog =
        RoomCoverCatalog.create(cover_id, cover_url, cover_categories, cover_list)
}
