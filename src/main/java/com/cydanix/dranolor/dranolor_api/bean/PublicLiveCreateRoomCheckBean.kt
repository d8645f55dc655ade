/*
 * Holds the create-room check result: an optional popup plus cover fields, which toCoverCatalog
 * passes unchanged to RoomCoverCatalog.create.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveCreateRoomCheckBean : BaseBean() {
    var popup: PublicLiveCreateRoomCheckPopUpBean? = null

    /**
     * Defaults to 0 when no cover id is set.
     */
    var cover_id = 0
    var cover_url: String? = null

    var cover_categories: List<RoomCoverCategoryBean>? = null
    var cover_list: List<RoomCoverItemBean>? = null

    fun toCoverCatalog(): RoomCoverCatalog =
        RoomCoverCatalog.create(cover_id, cover_url, cover_categories, cover_list)
}
