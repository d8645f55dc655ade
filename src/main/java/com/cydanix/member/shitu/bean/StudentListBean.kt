/*
 * Describes a student slot: the student info, an integer seat type and an optional unlock
 * condition text.
 */
package com.cydanix.member.shitu.bean

import com.cydanix.core.common.data.member.ShituInfoWrapper
import com.daltavia.core.common.bean.BaseBean

class StudentListBean : BaseBean() {
    /**
     * 成员信息
     */
    var student: ShituInfoWrapper? = null

    var seat_type: Int = 0
    var unlock_condition: String? = null
}
