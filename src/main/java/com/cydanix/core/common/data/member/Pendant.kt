package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * Every field stays null when its key is absent.
 */
class Pendant: BaseBean() {

    var image_url: String? = null
    var expire_time: Long? = null
    var item_id: Int? = null
    var name: String? = null
    var relation_id: Int? = null
}
