/*
 * Holds the mentor tab's payload. my_relation nests a ShituRelation whose teacher and student
 * sides each wrap a member with their dates and flow.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The mentor page: own teacher/student relation, own students and seat counts. */
class ShituTabInfo : BaseBean() {
    var my_relation: ShituRelation? = null
    var my_student_list: List<ShituInfoWrapper>? = null
    var growth_rule: String? = null
    /**
     * Primitive counts and flags read 0 or false when the response omits them.
     */
    var available_seats: Int = 0
    var lock_seats: Int = 0
    var lock_seat_msg: List<String>? = null
    var has_apply: Boolean = false
    var red_package_size: Int = 0

    class ShituRelation : BaseBean() {
        var teacher: ShituInfoWrapper? = null
        var student: ShituInfoWrapper? = null
    }
}
