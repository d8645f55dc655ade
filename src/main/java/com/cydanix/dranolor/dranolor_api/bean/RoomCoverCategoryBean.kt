/*
 * Names a cover category whose category_id is the key that coversOf filters cover entries by.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 房间封面分类。
 * 嵌套在封面目录的 cover_categories 中。
 */
class RoomCoverCategoryBean : BaseBean() {
    var category_id: Int = 0
    var name: String? = null
}
