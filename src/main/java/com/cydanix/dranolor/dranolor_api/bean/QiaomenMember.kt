/*
 * Holds a member's avatar, id, nickname and ttl, all nullable and unset by default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class QiaomenMember : BaseBean() {
    var avatar_url: String? = null
    var id: String? = null
    var nickname: String? = null
    var ttl: Int? = null
}
