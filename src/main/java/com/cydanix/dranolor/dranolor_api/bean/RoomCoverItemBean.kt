/*
 * Describes one cover. RoomCoverCatalog looks entries up by cover_id and filters them by
 * category_id.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 封面列表记录，[category_id] 为其所属分类。
 */
class RoomCoverItemBean : BaseBean() {
    var category_id: Int = 0
    var cover_id: Int = 0
    var cover_url: String? = null
}
