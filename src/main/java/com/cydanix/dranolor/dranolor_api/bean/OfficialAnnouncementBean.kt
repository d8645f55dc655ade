/*
 * Ties ring_id and animation_id, both zero by default, to two nullable members, member and target.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class OfficialAnnouncementBean : BaseBean() {
    var ring_id: Int = 0
    var animation_id: Int = 0
    var member: Member? = null
    var target: Member? = null
}
