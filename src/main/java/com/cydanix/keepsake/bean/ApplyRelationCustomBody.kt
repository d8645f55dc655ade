package com.cydanix.keepsake.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Body of /members/v1/intimacy_relation/apply: an application (action 1, with the keepsake gift) or
 * the answer to one (action 2 accept, 3 reject, naming apply_id).
 */
class ApplyRelationCustomBody : BaseBean() {
    var target_id: String? = null
    var action: Int = 0
    var type: Int = 0
    var apply_id: Int? = null
    var room_id: Int? = null
    var game_id: Int? = null
    var gift_id: Int? = null
    var gift_count: Int? = null
    var sku_type: String? = null
    var source: Int? = null
    var scene_type: String? = null
    var package_gift_id: Int? = null
}
