/*
 * Holds hall ids, a mutable scene list, a gift id defaulting to 0 and a nullable rule URL.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class LivePretendCpConfig : BaseBean() {

    var hall_ids: List<String>? = null
    var scene_list: MutableList<PretendCpSceneBean>? = null
    var pretend_cp_gift_id: Int = 0
    var pretend_cp_rule_url: String? = null

}
