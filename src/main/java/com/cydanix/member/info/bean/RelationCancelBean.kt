/*
 * Request fields: action and type default to zero, with_byebye_gift to false and target_id to
 * null.
 */
package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/** Body of /members/v1/intimacy_relation/cancel. */
class RelationCancelBean : BaseBean() {
    var action: Int = 0
    var target_id: String? = null
    var type: Int = 0
    var with_byebye_gift: Boolean = false
}
